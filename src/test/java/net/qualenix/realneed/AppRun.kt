package net.qualenix.realneed

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.craftica.girl.skins.R
import server.PostsServer
import java.io.File
import java.time.Duration

/**
 * The start command (README): runs the app in Robolectric against the server stand-in and, for
 * each screen it reaches, prints the texts it shows and saves a screenshot under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {
    @Test
    fun run() {
        val server = PostsServer()
        // Set before the app is built so it reads the served base address; finally stops the
        // server even on failure.
        System.setProperty("posts.base", server.start())
        try {
            val app = RuntimeEnvironment.getApplication()
            // As a device does at the app's start, the manifest's content providers are made first
            // (lifecycle-process's initializer among them, which lets the app see it come to the foreground).
            for (provider in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()) {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider.authority)
            }
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(activityClass, launch).setup().get() as FragmentActivity
            // -1 matches no resource id, so the first screen reached is always reported.
            var shown = -1
            // Stops after 40 seconds of real time even if the splash never leaves.
            val end = System.currentTimeMillis() + 40_000
            while (System.currentTimeMillis() < end) {
                step()
                val destination = activity.appNav().currentDestination!!.id
                if (destination == shown) continue
                shown = destination
                // A moment for the screen to lay out and load.
                repeat(40) { step() }
                report(app.resources.getResourceEntryName(destination), activity.window.decorView)
                // The splash leads to one screen, as the subscription state says: that and no more.
                if (destination != R.id.splashFragment) break
            }
        } finally {
            server.stop()
        }
    }

    private fun step() {
        // Advances both real time and the looper's clock, since the app mixes main-thread delays
        // with background work.
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun report(name: String, root: View) {
        println("== $name")
        (texts(root) + progress(root)).forEach { println("   $it") }
        // Sized from the laid-out root; a zero width or height would make createBitmap throw.
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        // The folder sits under the working directory; mkdirs does nothing when it already exists.
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: $file")
    }

    /**
     * Hidden views and everything under them are skipped.
     */
    private fun progress(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        // Indeterminate bars have no meaningful percentage, so only determinate ones are listed.
        v is ProgressBar && !v.isIndeterminate -> listOf("progress ${v.progress}%")
        v is ViewGroup -> (0 until v.childCount).flatMap { progress(v.getChildAt(it)) }
        else -> emptyList()
    }
}
