/*
 * Binds fragment_score, a lone TextView that is both root and scoreText, so setting the score
 * changes the root view that GameTest reads back.
 */
package com.welnono.jumpergame.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.welnono.jumpergame.R

class FragmentScoreBinding private constructor(val root: TextView, val scoreText: TextView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentScoreBinding {
            val root = inflater.inflate(R.layout.fragment_score, parent, false) as TextView
            // A null parent with attachToParent true fails at the !!.
            if (attachToParent) parent!!.addView(root)
            return FragmentScoreBinding(root, root)
        }
    }
}
