/*
 * Binds fragment_game_over, whose root must be a TextView or the cast throws. The view is inflated
 * unattached and added to parent only when attachToParent is set.
 */
package com.welnono.jumpergame.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.welnono.jumpergame.R

class FragmentGameOverBinding private constructor(val root: TextView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentGameOverBinding {
            val root = inflater.inflate(R.layout.fragment_game_over, parent, false) as TextView
            if (attachToParent) parent!!.addView(root)
            return FragmentGameOverBinding(root)
        }
    }
}
