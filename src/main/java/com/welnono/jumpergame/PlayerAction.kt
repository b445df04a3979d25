package com.welnono.jumpergame

sealed class PlayerAction {
    data class Jump(
        val power: Int
    ) : PlayerAction()
    object Pause : PlayerAction()
    object Resume : PlayerAction()
}
