// View binding for res/layout/fragment_game_over.xml, written by hand in the shape that the Android Gradle plugin generates.
package com.welnono.jumpergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.welnono.jumpergame.R;

public final class FragmentGameOverBinding {
    private final TextView rootView;

    private FragmentGameOverBinding(TextView rootView) {
        this.rootView = rootView;
    }

    public TextView getRoot() {
        return rootView;
    }

    public static FragmentGameOverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_game_over, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentGameOverBinding((TextView) root);
    }
}
