/*
 * Drives MainActivity from launch through the splash, with posts served by the ServedPosts rule.
 * It checks where the splash leads for an unpaid user and for a subscribed one, and that the
 * bottom bar switches the inner tabs. It also checks that PushupsBroadcastReceiver posts its
 * notification only while MainActivity.active is false. Held purchases, the subscription status
 * and pending tasks are static, so reset clears them after each test.
 */
package net.qualenix.realneed

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.navigation.Navigation
import billing.SubscriptionManager
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.Purchase
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.qualenix.realneed.pushups.PushupsBroadcastReceiver
import net.qualenix.realneed.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.craftica.girl.skins.R
import tools.PendingTaskHolder

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    @get:Rule
    val posts = ServedPosts()

    @After
    fun reset() {
        BillingClientImpl.held.clear()
        SubscriptionManager.subscriptionStatus = null
        PendingTaskHolder.pendingTasks.clear()
    }

    /**
     * Builds the activity and checks that it opens on the splash. It then runs the looper until
     * the splash navigates away and leaves the caller to check where it went.
     */
    private fun startPastSplash(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(R.id.splashFragment, activity.appNav().currentDestination!!.id)
        waitUntil { activity.appNav().currentDestination!!.id != R.id.splashFragment }
        return activity
    }

    @Test
    fun unpaidSplashLeadsToTheOfferWhoseWayOnLeadsToTheMainScreen() {
        val activity = startPastSplash()
        assertEquals(R.id.subFragment, activity.appNav().currentDestination!!.id)
        activity.findViewById<View>(R.id.buttonSubContinue).performClick()
        waitUntil { activity.appNav().currentDestination!!.id == R.id.mainFragment }
    }

    @Test
    fun subscribedSplashLeadsToTheMainScreenWhoseBarSwitchesTabs() {
        val app = RuntimeEnvironment.getApplication()
        // Holding a purchase of the product id from the app's own resources is what makes the
        // splash treat the user as subscribed.
        BillingClientImpl.held.add(Purchase("""{"productId":"${app.getString(R.string.subscription_product_id)}"}"""))
        val activity = startPastSplash()
        assertEquals(R.id.mainFragment, activity.appNav().currentDestination!!.id)

        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // The bar shows once the addons have arrived.
        waitUntil { bar.visibility == View.VISIBLE }
        // The feed shows the data file's games and skin in the entry's order.
        assertEquals(listOf("Pet Farm", "Green Games", "Pink Hoodie", "Mia", "Tower Run", "Blox Studio"),
            texts(activity.findViewById(R.id.recyclerViewAddonsFeed)))
        // The tabs have their own NavController inside navMainFragment, apart from the activity's
        // controller.
        val tabs = Navigation.findNavController(activity.findViewById(R.id.navMainFragment))
        // Each tab chosen on the bar must become the inner controller's destination, and each one
        // is awaited before the next is chosen.
        for (tab in listOf(R.id.favorite, R.id.guide, R.id.feed)) {
            bar.selectedItemId = tab
            waitUntil { tabs.currentDestination!!.id == tab }
        }
    }

    @Test
    fun reminderIsPostedOnlyWhileTheAppIsClosed() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // active is a static flag, set by hand here to play the app being open and then closed.
        MainActivity.active = true
        PushupsBroadcastReceiver().onReceive(app, Intent())
        assertEquals(0, notifications.allNotifications.size)
        MainActivity.active = false
        PushupsBroadcastReceiver().onReceive(app, Intent())
        // single() also checks that exactly one notification was posted, the one from the second
        // call.
        assertEquals(app.getString(R.string.notification_text), shadowOf(notifications.allNotifications.single()).contentText)
    }
}
