package net.qualenix.realneed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import server.PostsServer
import ru.craftica.girl.skins.R
import java.time.Duration

/**
 * Runs the main looper, its clock and real time together until cond holds (the app mixes
 * Dispatchers.Main delays with IO work), failing after timeoutMillis of real time.
 */
fun waitUntil(timeoutMillis: Long = 20_000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!cond()) {
        // Checked before each wait, so a condition already true returns without advancing the
        // looper.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

fun FragmentActivity.appNav(): NavController = Navigation.findNavController(this, R.id.navHostFragment)

/** The texts of the shown TextViews under v, in layout order. */
fun texts(v: View): List<String> = when {
    v.visibility != View.VISIBLE -> emptyList()
    // Blank texts are dropped, so empty labels do not show up in the list.
    v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** Serves the posts from the stand-in for one test: the app reads its base from posts.base. */
class ServedPosts : ExternalResource() {
    private val server = PostsServer()
    private var before: String? = null

    override fun before() {
        // The earlier value is restored afterwards, or the property cleared if there was none, so
        // no base address outlives the test.
        before = System.getProperty("posts.base")
        System.setProperty("posts.base", server.start())
    }

    override fun after() {
        server.stop()
        before?.let { System.setProperty("posts.base", it) } ?: System.clearProperty("posts.base")
    }
}
