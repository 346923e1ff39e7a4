/*
 * Opens MainActivity on the main screen with an emptied database and served posts, then checks the
 * guide, feed and favourites tabs. Each guide question opens its answer, and the first one a
 * picture. The feed appends every page given to showAddons, an empty page included. Addons saved
 * through a SelmeViaManager appear in favourites and open the addon screen on tap. Lists are
 * measured by hand at 480 by 800 so RecyclerView has rows to find. Background results are awaited
 * by polling while the main looper runs.
 */
package net.qualenix.realneed.ui.main

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import data.AddonDataSource
import kotlin.concurrent.thread
import model.FavoriteAddon
import model.PlayState
import net.qualenix.realneed.App
import net.qualenix.realneed.db.AppDatabase
import net.qualenix.realneed.ui.MainActivity
import net.qualenix.realneed.ui.main.feed.FeedFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import net.qualenix.realneed.ServedPosts
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.AddonRepository
import ru.craftica.girl.skins.R
import selmevia.SelmeViaManager
import storage.AddonStorage
import tools.BackgroundTaskExecutor
import tools.TaskQueueState

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ListsTest {
    @get:Rule
    val posts = ServedPosts()

    private lateinit var activity: MainActivity

    @Before
    fun openMainScreen() {
        // The database outlives a test in this sandbox: each test starts with nothing saved.
        thread { AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables() }.join()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Past the splash the way it leaves for a subscriber.
        nav().popBackStack()
        // The splash is popped first, so the main screen replaces it instead of stacking on top of
        // it.
        nav().navigate(R.id.mainFragment)
        idle()
    }

    @Test
    fun guideOpensEachQuestionWithItsAnswerAndBackReturns() {
        // The guide must show one row per question, and each row opens the answer at the same
        // index.
        val questions = activity.resources.getStringArray(R.array.guide_questions)
        val answers = activity.resources.getStringArray(R.array.guide_answers)
        tab(R.id.guide)
        assertEquals(questions.size, view<RecyclerView>(R.id.recyclerViewQuestions).adapter!!.itemCount)

        tap(R.id.recyclerViewQuestions, 0)
        assertEquals(questions[0], text(R.id.textViewQuestionQuestion))
        assertEquals(answers[0], text(R.id.textViewQuestionAnswer))
        // The first question shows a picture holder, and its image arrives later as a
        // BitmapDrawable; the second question has no picture.
        assertEquals(View.VISIBLE, view<View>(R.id.cardViewQuestionPictureHolder).visibility)
        waitFor { view<ImageView>(R.id.imageViewQuestionPicture).drawable is BitmapDrawable }

        view<View>(R.id.imageViewQuestionBack).performClick()
        idle()
        // Back returns to the main screen, where the second question is then tapped.
        assertEquals(R.id.mainFragment, nav().currentDestination!!.id)
        tap(R.id.recyclerViewQuestions, 1)
        assertEquals(answers[1], text(R.id.textViewQuestionAnswer))
        assertEquals(View.GONE, view<View>(R.id.cardViewQuestionPictureHolder).visibility)
    }

    @Test
    fun feedShowsEveryRowOfEachPageItIsGiven() {
        val list = view<RecyclerView>(R.id.recyclerViewAddonsFeed)
        // The first page from the served posts gives three rows.
        waitFor { list.adapter!!.itemCount == 3 }
        layout()
        // main is the single fragment in the nav host, and the feed is the single fragment in
        // main's inner navMainFragment host.
        val main = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments.single()
        val feed = main.childFragmentManager.findFragmentById(R.id.navMainFragment)!!.childFragmentManager.fragments.single() as FeedFragment
        // A page of two, then an empty one: each row shows, none twice.
        feed.showAddons(TaskQueueState.queue.take(2))
        layout()
        feed.showAddons(emptyList())
        layout()
        val titles = TaskQueueState.queue.map { it.title }
        // With titles A, B, C in the queue, the list must read A, B, C, A, B: the two-row page is
        // appended and the empty page adds nothing.
        assertEquals(titles + titles.take(2), (0 until 5).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.text(R.id.textViewAddonTitle)
        })
    }

    @Test
    fun favouritesListTheSavedAddonsAndOpenTheTappedOne() {
        tab(R.id.favorite)
        waitFor { view<View>(R.id.recyclerViewAddonsFavorite).visibility == View.VISIBLE }
        // The favourites list starts empty because openMainScreen clears the tables.
        assertEquals(0, view<RecyclerView>(R.id.recyclerViewAddonsFavorite).adapter!!.itemCount)

        val app = activity.application
        // A separate manager writes the addons into the same database the favourites screen reads.
        val manager = SelmeViaManager(app, BackgroundTaskExecutor(),
            AddonRepository(app, AddonStorage(app, 1), AddonDataSource(app, 0), AddonDataSource(app, 1)),
            AddonStorage(app, 1), AddonDataSource(app, 0), AddonDataSource(app, 1))
        // The picture is a resource URI for one of the app's own drawables, so the row images come
        // from inside the app.
        val picture = "android.resource://${app.packageName}/drawable/picture_guide_install"
        var saved = 0
        listOf("First" to "Ann", "Second" to "Bob").forEach { (title, author) ->
            manager.saveAddon(FavoriteAddon(PlayState.BROKEN, title, author, null, "https://example.com/$title",
                listOf(picture), emptyList(), emptyList(), null, null, null, null, false)) { saved++ }
        }
        // Each save reports once through its callback, and both saves must finish before the tab
        // is reopened.
        waitFor { saved == 2 }

        // Switching away and back makes the favourites tab load again and pick up the new rows.
        tab(R.id.guide)
        tab(R.id.favorite)
        waitFor { view<RecyclerView>(R.id.recyclerViewAddonsFavorite).adapter!!.itemCount == 2 }
        layout()
        val list = view<RecyclerView>(R.id.recyclerViewAddonsFavorite)
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // Compared as a set, because the order of the two rows is not fixed.
        assertEquals(setOf("First by Ann", "Second by Bob"), rows.map {
            "${it.text(R.id.textViewAddonItemFavoriteTitle)} by ${it.text(R.id.textViewAddonItemFavoriteAuthor)}"
        }.toSet())
        waitFor { rows.all { it.findViewById<ImageView>(R.id.imageViewAddonItemFavoritePicture).drawable is BitmapDrawable } }

        // The title is read from the row before the tap and must match
        // TaskQueueState.selectedAddon, which the addon screen reads.
        val tapped = rows[1].text(R.id.textViewAddonItemFavoriteTitle)
        rows[1].performClick()
        idle()
        assertEquals(R.id.addonFragment, nav().currentDestination!!.id)
        assertEquals(tapped, TaskQueueState.selectedAddon!!.title)
    }

    private fun nav() = Navigation.findNavController(activity, R.id.navHostFragment)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * RecyclerView only creates view holders for laid-out positions. Every read of a row by
     * position therefore follows a fixed 480 by 800 measure and layout of the whole window.
     */
    private fun layout() {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
    }

    private fun tab(id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
        idle()
    }

    private fun tap(listId: Int, position: Int) {
        layout()
        view<RecyclerView>(listId).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            // Fails after 20 seconds of real time. Each pass sleeps 10 ms and then runs what is
            // due on the main looper.
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            idle()
        }
    }
}
