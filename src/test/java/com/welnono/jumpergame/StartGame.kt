package com.welnono.jumpergame

import android.os.Looper.getMainLooper
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The start: opens the app as its launcher intent does and prints each screen it shows, until the score screen or 30 s.
// Not a test (mvn test leaves it out); run by name: mvn -q test -Dtest=StartGame
@RunWith(RobolectricTestRunner::class)
class StartGame {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent starts the activity as the home screen would. It is null if the
        // manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val activity = Robolectric.buildActivity(GameHostActivity::class.java, intent).setup().get()
        var screen: Fragment? = null
        // A wall-clock bound, because the upload answer arrives on another thread.
        val end = System.currentTimeMillis() + 30_000
        while (screen !is ScoreFragment && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle()
            val shown = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
            // Identity check, so each new fragment instance prints once, even if it has the same
            // class.
            if (shown != null && shown !== screen) {
                screen = shown
                println("screen: ${shown.javaClass.simpleName} ${(shown.view as? TextView)?.text ?: ""}")
            }
            // Gives background threads time to post their results to the main looper.
            Thread.sleep(10)
        }
    }
}
