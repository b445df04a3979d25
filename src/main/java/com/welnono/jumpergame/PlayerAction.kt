/*
 * Actions the player can take; Jump carries a score.
 */
package com.welnono.jumpergame

sealed class PlayerAction {
    data class Jump(
        val score: Int
    ) : PlayerAction()
    object Pause : PlayerAction()
    object Resume : PlayerAction()
}
