/*
 * Runs the game on its own thread. Each pass locks the surface canvas and, holding the holder's
 * lock, calls GameView's update, collision, scroll, spawn and draw steps in that order. It then
 * posts the canvas and sleeps to aim for about 60 frames per second. The loop runs only while
 * running is true, so setRunning(true) must come before start().
 */
package com.welnono.jumpergame

import android.graphics.Canvas
import android.view.SurfaceHolder

class GameLoop (var holder: SurfaceHolder, var game: GameView): Thread() {
    /**
     * Volatile so a change made from another thread through setRunning reaches the loop; null
     * stops it like false.
     */
    @Volatile var running: Boolean? = null

    private var targetFps: Long = 60  // FPS, for which we are aiming

    private var fps: Double? = null // calculated in run

    var canvas: Canvas? = null


    override fun run() {
        // Frame budget in whole milliseconds: 1000 / 60 = 16.
        val targetTime: Long = 1000 / targetFps
        var startTime: Long
        var timeMillis: Long = 0 // frame processing time
        var waitTime: Long = 0 // time to wait
        var totalTime: Long = 0 // total time to count FPS
        var frameCount: Long = 0 // frames count

        // so that the cycle can stop when needed
        while (running == true) {
            startTime = System.nanoTime()
            canvas = null
            try {
                canvas = holder.lockCanvas()
                synchronized(holder) {
                    // Updating
                    game.update()
                    game.checkCollisions()
                    game.scrollBackground()
                    game.spawnCounter++
                    game.playerPose++
                    game.spawnObstacle()
                    // Drawing
                    game.draw(canvas)
                    Thread.sleep(10)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (canvas != null) {
                    try {
                        holder.unlockCanvasAndPost(canvas!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            timeMillis = (System.nanoTime() - startTime) / 1000000
            // A frame slower than the budget gives a negative wait; sleep then throws and the
            // empty catch skips the wait.
            waitTime = targetTime - timeMillis
            try {
                sleep(waitTime)
            } catch (e: Exception) {  }

            totalTime += System.nanoTime() - startTime
            frameCount++
            if (frameCount == targetFps) {
                // Integer division truncates the average frame time, e.g. 17 ms gives 1000.0 / 17
                // ≈ 58.8.
                fps = 1000.0 / (totalTime / frameCount / 1000000)
                frameCount = 0
                totalTime = 0
            }
        }
    }
    fun setRunning(value: Boolean) {
        running = value
    }
}
