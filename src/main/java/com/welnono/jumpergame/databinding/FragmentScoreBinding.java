// View binding for res/layout/fragment_score.xml, written by hand in the shape that the Android Gradle plugin generates.
package com.welnono.jumpergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.welnono.jumpergame.R;

public final class FragmentScoreBinding {
    private final FrameLayout rootView;

    public final TextView scoreText;

    private FragmentScoreBinding(FrameLayout rootView, TextView scoreText) {
        this.rootView = rootView;
        this.scoreText = scoreText;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentScoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentScoreBinding((FrameLayout) root, root.findViewById(R.id.score_text));
    }
}
