/*
 * Robolectric tests drive GameHostActivity against a MockWebServer whose queued status picks the
 * game, game-over or score screen. They also step GameView frames by hand to check jumping,
 * collisions and scoring. Screens are found by idling the main looper and polling the fragment
 * container, since the upload answers asynchronously.
 */
package com.welnono.jumpergame

import android.os.Build
import android.os.Looper.getMainLooper
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private fun start(status: String? = null): GameHostActivity {
        if (status != null) {
            // Queued before start, so the first request, the device upload, gets this status. A
            // null status leaves the server unstarted.
            server.enqueue(MockResponse().setBody("""{"status":"$status"}"""))
            server.start(8080)
        }
        return Robolectric.buildActivity(GameHostActivity::class.java).setup().get()
    }

    // Idles the main looper until the screen shown is a T
    private inline fun <reified T> GameHostActivity.shown(): T {
        // Up to 1000 polls 10 ms apart, at least ten seconds in all.
        repeat(1000) {
            shadowOf(getMainLooper()).idle()
            val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
            if (fragment is T) return fragment
            Thread.sleep(10)
        }
        throw AssertionError("${T::class.simpleName} is not shown")
    }

    // The GameView that GameFragment shows, with GameLoop's thread stopped
    private fun GameHostActivity.gameView(): GameView {
        val view = (shown<GameFragment>().requireView() as FrameLayout).getChildAt(0) as GameView
        view.surfaceDestroyed(view.holder)
        return view
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> GameView.field(name: String) =
        GameView::class.java.getDeclaredField(name).also { it.isAccessible = true }.get(this) as T

    // Steps frames in GameLoop's order until the score screen shows; taps once as the first rat nears
    private fun play(tap: Boolean): String {
        val activity = start("ok")
        val view = activity.gameView()
        val rats = view.field<List<Rat>>("obstacles")
        val player = view.field<JumperSprite>("player")
        // With tap = false, tapped starts as true, so no touch is sent.
        var tapped = !tap
        repeat(1000) {
            // Taps when the first rat is within six frames' travel of the player's right edge.
            // With speed 10 and edge 400, that is at rat x 460 or less.
            if (!tapped && rats.isNotEmpty() && rats[0].x - 6 * rats[0].speed <= player.x + player.width) {
                // Stays untapped, retrying on the next frame, unless onTouchEvent reports the
                // touch handled.
                tapped = view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            }
            view.update()
            view.checkCollisions()
            view.scrollBackground()
            view.spawnCounter++
            view.playerPose++
            view.spawnObstacle()
            // Lets fragment transactions posted during the frame run before the container is read.
            shadowOf(getMainLooper()).idle()
            val score = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
            if (score is ScoreFragment) return (score.requireView() as TextView).text.toString()
        }
        throw AssertionError("no collision")
    }

    @Test
    fun okStatusOpensGameAndServerGetsDeviceModel() {
        start("ok").gameView()
        // The first recorded request is the device upload, and its JSON must hold Build.MODEL.
        assertTrue(server.takeRequest().body.readUtf8().contains("\"model\":\"${Build.MODEL}\""))
    }

    @Test
    fun errorStatusOpensGameOver() {
        assertEquals("Game over", (start("error").shown<GameOverFragment>().requireView() as TextView).text.toString())
    }

    @Test
    fun noServerOpensGameOver() {
        start().shown<GameOverFragment>()
    }

    @Test
    fun ratHitWithoutTapShowsScoreZero() {
        assertEquals("Score: 0", play(tap = false))
    }

    @Test
    fun tapClearsRatAndNextHitShowsScoreOne() {
        assertEquals("Score: 1", play(tap = true))
    }

    @Test
    fun gameGoesOnWhenSurfaceIsCreatedAgain() {
        val activity = start("ok")
        // A surface created again after being destroyed must resume play without manual stepping,
        // reaching the score screen.
        activity.gameView().run { surfaceCreated(holder) }
        activity.shown<ScoreFragment>()
    }

    @Test
    fun scoreScreenSurvivesRecreate() {
        server.start(8080)
        val controller = Robolectric.buildActivity(GameHostActivity::class.java).setup()
        controller.get().showScoreFragment(2)
        controller.get().shown<ScoreFragment>()
        // After recreate, the rebuilt ScoreFragment must still read 2 from its restored arguments.
        assertEquals("Score: 2", (controller.recreate().get().shown<ScoreFragment>().requireView() as TextView).text.toString())
    }

    @Test
    fun jumpLeavesGroundAndLandsAgain() {
        val player = JumperSprite(RuntimeEnvironment.getApplication().resources)
        val ground = player.y
        // The first update sets speed 40, and speed then drops by 2 a frame. So the height after n
        // updates is n(41 − n), and the sprite lands exactly on update 41.
        player.jumpHeld = true
        player.update()
        assertTrue(player.y < ground && player.hitbox.top < ground)
        repeat(100) { player.update() }
        assertFalse(player.jumpHeld)
        assertEquals(ground, player.y, 0f)
    }
}
