/*
 * Displays the score held in its arguments under GameHostActivity.EXTRA_SCORE, formatted with the
 * score string.
 */
package com.welnono.jumpergame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welnono.jumpergame.databinding.FragmentScoreBinding

class ScoreFragment(args: Bundle = Bundle()) : Fragment() {
    init {
        // Arguments are saved and restored across recreation, so the score survives even though
        // the fragment is then rebuilt with the default empty Bundle.
        arguments = args
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentScoreBinding.inflate(inflater, container, false)
        binding.scoreText.text = getString(R.string.score, requireArguments().getInt(GameHostActivity.EXTRA_SCORE))
        return binding.root
    }
}
