/*
 * Swaps fragments in one container in response to the player actions exposed by GameViewModel.
 * After setting the layout it calls the view model's device-info upload, then collects actions
 * only while the activity is started, so no fragment transaction is attempted while it is stopped.
 */
package com.welnono.jumpergame

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collect

class GameHostActivity : AppCompatActivity() {

    private val viewModel: GameViewModel by viewModels()

    companion object {
        // Bundle key under which showScoreFragment stores the score for ScoreFragment.
        const val EXTRA_SCORE = "OAejtmicC"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_host)
        viewModel.uploadDeviceInfo()
        lifecycleScope.launchWhenStarted {
            viewModel.actions.collect {
                when (it) {
                    is PlayerAction.Pause -> showFragment(GameOverFragment())
                    is PlayerAction.Resume -> showFragment(GameFragment())
                    is PlayerAction.Jump -> showScoreFragment(it.score)
                }
            }
        }
    }

    fun showFragment(fragment: Fragment) {
        // replace removes whatever fragment is in the container, and with no back-stack entry Back
        // does not bring it back.
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    fun showScoreFragment (score : Int){
        val args = Bundle()
        args.putInt(EXTRA_SCORE, score)
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(R.id.fragment_container, ScoreFragment(args))
            .commit()
    }
}
