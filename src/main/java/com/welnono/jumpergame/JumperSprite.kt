package com.welnono.jumpergame

import android.content.res.Resources

class JumperSprite(resources: Resources) : Sprite() {
    var jumpHeld = false

    private val groundY: Float

    init {
        bitmap = loadScaledBitmap(resources, R.drawable.pers_0, 150, 300)
        height = bitmap.height
        width = bitmap.width
        // Feet level with the rats' feet (Rat: y = screenHeight / 2 + 200, 130 high)
        groundY = screenHeight / 2f + 200 + 130 - height
        y = groundY
        x = screenWidth / 4f
        hitbox.set(x.toInt(), y.toInt(), (x + width).toInt(), (y + height).toInt())
    }

    override fun update() {
        if (jumpHeld) {
            // Take off from the ground, then rise and fall back under gravity
            if (y >= groundY) speed = 40f
            y -= speed
            speed -= 2f
            if (y >= groundY) {
                // Clamps the overshoot so the player lands exactly on groundY.
                y = groundY
                jumpHeld = false
            }
        }
        hitbox.set(x.toInt(), y.toInt(), (x + width).toInt(), (y + height).toInt())
    }
}
