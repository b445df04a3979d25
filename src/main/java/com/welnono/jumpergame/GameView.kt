/*
 * Draws an endless-runner scene on a SurfaceView: a scrolling background, Rat obstacles and a
 * JumperSprite, with a GameLoop thread that is given this view and its holder. update, draw,
 * spawnObstacle and checkCollisions share the obstacles list and score: obstacles that reach the
 * left edge are removed and scored, and touching one stops the loop and passes the score to the
 * view model. A new thread replaces a finished one when the surface is created again.
 */
package com.welnono.jumpergame

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import kotlin.math.roundToInt

class GameView(context: Context, private val viewModel: GameViewModel) : SurfaceView(context), SurfaceHolder.Callback {
    private var gameThread: GameLoop
    private var player: JumperSprite

    private var background: Bitmap? = null
    private var scrollX: Int = 0
    /**
     * Negative, so each scrollBackground call moves the background 2 px to the left.
     */
    private var scrollSpeed = -2
    private var groundY: Int = 0
    private var obstacles: MutableList<Rat> = mutableListOf()
    /**
     * Set on touch down and cleared once the player's jumpHeld goes false; while set, updatePose
     * leaves the bitmap alone.
     */
    private var touchHeld = false
    private var score: Int = 0

    var spawnCounter = 0

    var playerPose = 0

    init {
        holder.addCallback(this)
        gameThread = GameLoop(holder, this)
        isFocusable = true
        player = JumperSprite(resources)

        gameThread.running = true
        gameThread.start()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        val originalBitmap = BitmapFactory.decodeResource(resources, R.drawable.city_b)
        // Scales the background to the screen height while keeping its aspect ratio: a 1000 px
        // tall image on a 2000 px screen gives a ratio of 0.5, which doubles both sides.
        val scaleRatio = originalBitmap.height.toFloat() / resources.displayMetrics.heightPixels.toFloat()

        val targetWidth = (originalBitmap.width.toFloat() / scaleRatio).roundToInt()
        val targetHeight = (originalBitmap.height.toFloat() / scaleRatio).roundToInt()

        background = Bitmap.createScaledBitmap(originalBitmap, targetWidth, targetHeight, true)

        scrollX = 0

        groundY = height - background!!.height

        // A finished Thread cannot be started again, so a fresh GameLoop takes its place.
        if (!gameThread.isAlive) {
            gameThread = GameLoop(holder, this)
            gameThread.running = true
            gameThread.start()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        var retry = true
        while (retry) {
            try {
                gameThread.running = false
                // Waits for the loop thread to end before the surface is released.
                gameThread.join()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            retry = false
        }
    }

    fun update() {
        try {
            player.update()

            val iterator = obstacles.iterator()
            while (iterator.hasNext()) {
                val obstacle = iterator.next()
                obstacle.update()

                // Removing through the iterator avoids a ConcurrentModificationException, and each
                // obstacle that reaches x 0 adds one point.
                if (obstacle.x <= 0f) {
                    iterator.remove()
                    score++
                }
            }

            if (!player.jumpHeld) {
                touchHeld = false
            } else {
                playerPose = 0
            }

            updatePose()

        } catch (_: Exception) { }
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)

        if (canvas != null) {
            try {
                // Two copies side by side cover the screen as they slide left: with width 1200 and
                // speed -2, scrollX reaches -1200 after 600 steps and resets to 0, where the
                // second copy already was.
                canvas.drawBitmap(background!!, scrollX.toFloat(), groundY.toFloat(), null)
                canvas.drawBitmap(background!!, (scrollX + background!!.width).toFloat(), groundY.toFloat(), null)

                if (scrollX <= -background!!.width) {
                    scrollX = 0
                }

                for (obstacle in obstacles) {
                    obstacle.draw(canvas)
                }

                player.draw(canvas)
            } catch (_: Exception) { }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                player.jumpHeld = true
                touchHeld = true
            }
        }
        // Returning true keeps the view receiving the rest of the gesture, though only ACTION_DOWN
        // changes any state.
        return true
    }

    fun spawnObstacle() {
        try {
            // One Rat is added per 50 counts and the counter then restarts, so spawn pacing
            // depends on how spawnCounter is advanced.
            if (spawnCounter >= 50) {
                val obstacle = Rat(resources)
                obstacles.add(obstacle)
                spawnCounter = 0
            }
        } catch (_: Exception) { }
    }

    // Switches the player sprite at fixed pose steps while no jump is in progress.
    private fun updatePose() {
        try {
            if (!touchHeld) {
                // Only poses 3, 6 and 9 change the bitmap, and 9 also resets the count so the
                // three images cycle.
                when(playerPose) {
                    3 -> {
                        player.bitmap = player.loadScaledBitmap(resources, R.drawable.pers_1, 150, 300)
                    }
                    6 -> {
                        player.bitmap = player.loadScaledBitmap(resources, R.drawable.pers_2, 150, 300)
                    }
                    9 -> {
                        player.bitmap = player.loadScaledBitmap(resources, R.drawable.pers_0, 150, 300)
                        playerPose = 0
                    }
                }
            }
        } catch (_: Exception) { }
    }

    fun scrollBackground() {
        scrollX += scrollSpeed
    }

    fun checkCollisions() {
        try {
            for (obstacle in obstacles) {
                if (player.intersects(obstacle.hitbox)) {
                    // Every overlapping obstacle in the same pass calls showScore again with the
                    // same score.
                    gameThread.running = false
                    viewModel.showScore(score)
                }
            }
        } catch (_: Exception) { }

    }
}
