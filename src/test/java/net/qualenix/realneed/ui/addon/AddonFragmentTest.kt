/*
 * Opens AddonFragment inside MainActivity for a game addon and for a premium skin. It checks what
 * the screen shows, the favourite toggle against the database, the rating dialog, the install
 * progress, the Go link and the back button. An addon is handed over through
 * TaskQueueState.selectedAddon before navigating. Results of background work are awaited by
 * polling while the main looper runs. FeatureFlags.rated and the selected addon are static, so
 * each test resets them.
 */
package net.qualenix.realneed.ui.addon

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import model.Achievement
import model.AddonProduct
import model.FavoriteAddon
import model.PlayState
import net.qualenix.realneed.ui.MainActivity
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
import org.robolectric.shadows.ShadowAlertDialog
import ru.craftica.girl.skins.R
import tools.FeatureFlags
import tools.TaskQueueState

@RunWith(RobolectricTestRunner::class)
class AddonFragmentTest {
    /**
     * The game has an online count, a size, one achievement and two products. Its last argument,
     * premium, is false, which the first test expects to show as Play.
     */
    private val game = FavoriteAddon(
        PlayState.ONLINE, "Sky Race", "Ann", "Fly fast", "https://example.com/sky", emptyList(),
        listOf(Achievement("First flight", "Rare (5%)", "3", "120", null)),
        listOf(AddonProduct("Wings", 150, null), AddonProduct("Boost", 50, null)),
        "42", "1000", "2 GB", "2024", false
    )
    /**
     * The skin has no description, stats, achievements or products, and premium is true, so its
     * button reads Premium and leads to the offer.
     */
    private val skin = FavoriteAddon(
        PlayState.BROKEN, "Red Knight", "Bob", null, "https://example.com/knight", emptyList(),
        emptyList(), emptyList(), null, null, null, null, true
    )
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController
    /**
     * The destination the activity stood on before the addon screen was opened, where back must
     * return.
     */
    private var start = 0

    @After
    fun reset() {
        FeatureFlags.rated = false
        TaskQueueState.selectedAddon = null
    }

    // Opens the addon screen the way a feed tap does: the addon in TaskQueueState, then navigate.
    private fun open(addon: FavoriteAddon): AddonFragment {
        TaskQueueState.selectedAddon = addon
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = Navigation.findNavController(activity, R.id.navHostFragment)
        start = nav.currentDestination!!.id
        nav.navigate(R.id.addonFragment)
        idle()
        // The addon screen is taken as the last fragment in the nav host's child manager.
        return activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager.fragments.last() as AddonFragment
    }

    /**
     * Runs only the main-looper tasks already due, without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Database work and the install progress run on background threads; their results come back
    // through the main looper.
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            idle()
        }
    }

    /**
     * The resource id the icon's drawable was made from, which tells the plain and the active
     * favourite icons apart.
     */
    private fun iconOf(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun gameShowsStatsProductsAchievementsSkinHidesThemPremiumLeadsToSubscription() {
        var b = open(game).binding
        assertEquals("Sky Race", b.textViewAddonTitle.text.toString())
        assertEquals("Ann", b.textViewAddonAuthor.text.toString())
        assertEquals("42", b.textViewAddonOnline.text.toString())
        assertEquals("2 GB", b.textViewServerSize.text.toString())
        assertTrue(b.cardViewAddonStats.isVisible)
        assertEquals(2, b.recyclerViewProducts.adapter!!.itemCount)
        val product = b.recyclerViewProducts.getChildAt(0)
        assertEquals("Wings", product.findViewById<TextView>(R.id.textViewProductTitle).text.toString())
        assertEquals("150", product.findViewById<TextView>(R.id.textViewProductPrice).text.toString())
        val achievement = b.recyclerViewAchievements.getChildAt(0)
        // The rarity shows only the text before the parenthesis, trailing space kept: "Rare (5%)"
        // becomes "Rare ".
        assertEquals("Rare ", achievement.findViewById<TextView>(R.id.textViewAchievementRarity).text.toString())
        assertEquals("Play", b.buttonAddonPlay.text.toString())

        // A second open builds a new activity and fragment, so b is rebound and nav now belongs to
        // the new activity.
        b = open(skin).binding
        assertEquals("Red Knight", b.textViewAddonTitle.text.toString())
        for (v in listOf(b.cardViewAddonStats, b.linearLayoutStoreTitle, b.recyclerViewProducts,
                b.linearLayoutAchievementsTitle, b.recyclerViewAchievements)) assertTrue(v.isGone)
        assertEquals("Premium", b.buttonAddonPlay.text.toString())
        // Premium on a skin navigates to the subscription offer rather than installing.
        b.buttonAddonPlay.performClick()
        idle()
        assertEquals(R.id.subFragment, nav.currentDestination!!.id)
    }

    @Test
    fun favouriteToggleSavesAndRemovesTheAddon() {
        val fragment = open(game)
        val icon = fragment.binding.imageViewAddonFavorite
        // Asks the fragment's manager whether the addon is stored. The answer comes back through a
        // callback from background work, so it is awaited.
        fun saved(): Boolean {
            var result: Boolean? = null
            fragment.presenter.manager.checkExists(game) { result = it }
            waitFor { result != null }
            return result!!
        }
        // Nothing is stored at first. Each click flips both the icon and the stored state, and the
        // test waits for the icon before it asks the database.
        assertFalse(saved())
        assertEquals(R.drawable.icon_favorite_addon, iconOf(icon))

        icon.performClick()
        waitFor { iconOf(icon) == R.drawable.icon_favorite_addon_active }
        assertTrue(saved())

        icon.performClick()
        waitFor { iconOf(icon) == R.drawable.icon_favorite_addon }
        assertFalse(saved())
    }

    @Test
    fun playAsksForARatingThenInstallsAndGoOpensTheUrlAndBackReturns() {
        // The Play Store is there, so the review stand-in has a flow to launch.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        val b = open(game).binding
        b.buttonAddonPlay.performClick()
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        val send = dialog.findViewById<View>(R.id.buttonRateUsSend)

        // Sending with no stars keeps the dialog open and leaves rated false.
        send.performClick()
        idle()
        assertTrue(dialog.isShowing)
        assertFalse(FeatureFlags.rated)

        // With 4 stars, send closes the dialog, sets rated, stores the rating flag and starts the
        // review flow's activity.
        dialog.findViewById<RatingBar>(R.id.ratingBarRateUs).rating = 4f
        send.performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(FeatureFlags.rated)
        // getPreferences(0) is the activity's private preferences file.
        assertTrue(activity.getPreferences(0).getBoolean("rating", false))
        assertEquals(PlayCoreDialogWrapperActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)

        // With the rating done, a second Play click starts the install. The progress bar shows at
        // once, and the button turns to Go once progress reaches 100.
        b.buttonAddonPlay.performClick()
        assertTrue(b.progressbarAddon.isVisible)
        waitFor { b.buttonAddonPlay.text.toString() == "Go" }
        assertTrue(b.buttonAddonPlay.isVisible)
        assertTrue(b.progressbarAddon.progress >= 100)

        b.buttonAddonPlay.performClick()
        // Go opens the addon's url with ACTION_VIEW.
        val go = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, go.action)
        assertEquals(game.url, go.dataString)

        // Back pops the addon screen to the destination recorded in open.
        b.imageViewAddonBack.performClick()
        idle()
        assertEquals(start, nav.currentDestination!!.id)
    }
}
