/*
 * Builds the game screen by inflating its layout and adding a GameView, built around the
 * activity's GameViewModel, to the layout's game container.
 */
package com.welnono.jumpergame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.welnono.jumpergame.databinding.FragmentGameBinding

class GameFragment : Fragment() {
    private lateinit var binding: FragmentGameBinding
    private lateinit var gameView: GameView

    /**
     * Scoped to the host activity, so other fragments of that activity asking for GameViewModel
     * get this same instance.
     */
    private val viewModel: GameViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGameBinding.inflate(inflater, container, false)
        gameView = GameView(requireActivity(), viewModel)
        // GameView is created in code, so it is added to the container after inflation.
        binding.gameContainer.addView(gameView)

        return binding.root
    }
}
