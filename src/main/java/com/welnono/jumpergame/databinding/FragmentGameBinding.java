// View binding for res/layout/fragment_game.xml, written by hand in the shape that the Android Gradle plugin generates.
package com.welnono.jumpergame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.welnono.jumpergame.R;

public final class FragmentGameBinding {
    private final FrameLayout rootView;

    public final FrameLayout gameContainer;

    private FragmentGameBinding(FrameLayout rootView, FrameLayout gameContainer) {
        this.rootView = rootView;
        this.gameContainer = gameContainer;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentGameBinding((FrameLayout) root, root.findViewById(R.id.game_container));
    }
}
