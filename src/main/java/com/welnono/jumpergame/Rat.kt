package com.welnono.jumpergame

import android.content.res.Resources

class Rat(resources: Resources) : Sprite() {

    init {
        bitmap = loadScaledBitmap(resources, R.drawable.rat, 200, 130)
        // The top edge sits 200 px below the screen's vertical middle.
        y = screenHeight / 2f + 200

        // Get height and width of the loaded bitmap
        height = bitmap.height
        width = bitmap.width
        // Spawn rat outside the right side of the screen
        x = screenWidth + width.toFloat()
        // Set rat speed randomly in range 15..30
        speed = (15..30).random().toFloat()
        hitbox.set(x.toInt(), y.toInt(), (x + width).toInt(), (y + height).toInt())
    }

    override fun update() {
        // Rat is moving from right to left, so x has to be reduced
        x -= speed
        // Recomputed after every move so collisions use the current position.
        hitbox.set(x.toInt(), y.toInt(), (x + width).toInt(), (y + height).toInt())
    }


}
