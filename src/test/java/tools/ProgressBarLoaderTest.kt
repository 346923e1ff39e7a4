/*
 * Checks that starting ProgressBarLoader again drops the run before it: only the second run's
 * start, progress and completion callbacks may be seen.
 */
package tools

import android.os.Looper
import net.qualenix.realneed.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProgressBarLoaderTest {
    @Test
    fun aRestartStopsTheEarlierRunAndTellsItsOwnStart() {
        val loader = ProgressBarLoader()
        val events = mutableListOf<String>()
        // This first run has only an onComplete, so "first done" in the events would mean it was
        // not stopped.
        loader.loadProgressBar(delay = 400, step = 4, onComplete = { events += "first done" })
        loader.loadProgressBar(delay = 400, step = 4, onStart = { events += "start" },
            onProgress = { events += "$it" }, onComplete = { events += "done" })
        waitUntil { "done" in events }
        // Time enough for the first run to have ended, had it gone on.
        Thread.sleep(500)
        // Runs anything still posted to the main looper, so a late callback from the first run
        // would land in the list before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // Four steps give progress in quarters: 25, 50, 75 and 100.
        assertEquals(listOf("start", "25", "50", "75", "100", "done"), events)
    }
}
