/*
 * Binds fragment_game, whose root FrameLayout serves as both root and gameContainer. Inflation
 * never attaches the view, and addView runs only when attachToParent is set.
 */
package com.welnono.jumpergame.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welnono.jumpergame.R

class FragmentGameBinding private constructor(val root: FrameLayout, val gameContainer: FrameLayout) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentGameBinding {
            val root = inflater.inflate(R.layout.fragment_game, parent, false) as FrameLayout
            // parent must be non-null when attachToParent is true, or the !! throws.
            if (attachToParent) parent!!.addView(root)
            return FragmentGameBinding(root, root)
        }
    }
}
