/*
 * Shows the game-over screen by inflating its binding unattached, because the fragment manager
 * adds the returned root to the container itself.
 */
package com.welnono.jumpergame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welnono.jumpergame.databinding.FragmentGameOverBinding

class GameOverFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentGameOverBinding.inflate(inflater, container, false).root
    }
}
