/*
 * Runs the feed presenter against a local PostsServer, whose address each test passes in through a
 * system property. Volley's answers arrive on the main looper, which idleUntil keeps running until
 * the test view records posts or an error. The shared PendingTaskHolder and TaskQueueState lists
 * are emptied after each test so that a loaded feed does not carry over.
 */
package app.requests

import addons.AddonsContext
import addons.AddonsView
import android.app.Activity
import android.os.Looper
import androidx.navigation.NavController
import org.robolectric.RuntimeEnvironment
import data.Repository
import model.FavoriteAddon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.PostsServer
import tools.PendingTaskHolder
import tools.TaskQueueState

/** The feed's presenter asks the stand-in server for the app's entry, then for the posts it lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedRequestsTest {
    private val server = PostsServer()
    /**
     * Records what the presenter shows; the navigation methods throw, so a test fails if the
     * presenter reaches them.
     */
    private val view = object : AddonsView {
        var addons: List<FavoriteAddon>? = null
        var message: String? = null
        override fun showAddons(addons: List<FavoriteAddon>) { this.addons = addons.toList() }
        override fun showMessage(message: String?) { this.message = message }
        override fun getHostActivity(): Activity = throw UnsupportedOperationException()
        override fun getNavController(): NavController = throw UnsupportedOperationException()
    }
    private val presenter = AddonsContext(view, PostsUrlBuilder(RuntimeEnvironment.getApplication(), Repository()))

    @Before
    fun start() {
        // Must be set before the presenter builds a URL; start returns the address stored here.
        System.setProperty(PostsUrlBuilder.BASE_PROPERTY, server.start())
    }

    @After
    fun reset() {
        server.stop()
        System.clearProperty(PostsUrlBuilder.BASE_PROPERTY)
        PendingTaskHolder.pendingTasks.clear()
        TaskQueueState.queue.clear()
    }

    // Volley answers on the main looper.
    private fun idleUntil(done: () -> Boolean) {
        // Runs at most 400 rounds of 25 ms, about ten seconds. On timeout it returns quietly and
        // the caller's assertions fail instead.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun feedGetsTheEntrysPostsInItsOrder() {
        presenter.getAddonsList()
        idleUntil { view.addons != null }
        val addons = view.addons!!
        assertEquals(listOf("Pet Farm" to "Green Games", "Pink Hoodie" to "Mia", "Tower Run" to "Blox Studio"),
            addons.map { it.title to it.author })
        // The queue holds the same posts in the same order.
        assertEquals(addons.map { it.title }, TaskQueueState.queue.map { it.title })
        assertNull(view.message)

        // Once loaded, the feed shows what is held without asking again.
        server.stop()
        view.addons = null
        presenter.getAddonsList()
        // The server is down, so these three come from what the first load kept.
        assertEquals(3, view.addons!!.size)
    }

    @Test
    fun stoppedServerShowsTheError() {
        server.stop()
        presenter.getAddonsList()
        idleUntil { view.message != null }
        // The message doubles as the assertion message, so the error text shows on failure.
        assertTrue(view.message, view.message!!.contains("Connection refused"))
        assertNull(view.addons)
    }
}
