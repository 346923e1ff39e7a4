/*
 * Shows SubFragment alone in a plain FragmentActivity, with a billing client connected the way the
 * app connects it. Its NavController uses a fragment navigator that only records destinations, so
 * navigation can be checked without building the other screens. It checks that a failed buy keeps
 * the offer with a toast and a false status. A later purchase broadcast must set the status, move
 * to the main screen and clear premium on an addon made earlier. The continue button must move on
 * unsubscribed. Billing state is static and cleared after each test.
 */
package net.qualenix.realneed.ui.subs

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import billing.BillingSetupListener
import billing.BillingState
import billing.PurchaseListener
import billing.SubscriptionManager
import com.android.billingclient.api.BillingClient
import data.Repository
import model.FavoriteAddon
import model.PlayState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.craftica.girl.skins.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubFragmentTest {
    // Stands for the fragment navigator: records where the app goes without making the screens.
    @Navigator.Name("fragment")
    class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        /**
         * Returning the destination unchanged makes the controller record it as the current one.
         */
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) = destination
        /**
         * Popping always reports success, since no screens exist to remove.
         */
        override fun popBackStack() = true
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var nav: NavController
    private lateinit var view: View

    @Before
    fun showOffer() {
        val client = BillingClient.newBuilder(app).setListener(PurchaseListener).enablePendingPurchases().build()
        BillingState.client = client
        client.startConnection(BillingSetupListener())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SubFragment()
        // commitNow attaches the fragment at once, so requireView works right after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        nav = NavController(activity)
        // The recording navigator is registered under the fragment name before setGraph, so the
        // graph's fragment destinations are made by it.
        nav.navigatorProvider.addNavigator(ScreenNavigator())
        nav.setGraph(R.xml.nav_graph)
        nav.navigate(R.id.subFragment)
        view = fragment.requireView()
        // Setting the controller on the fragment's view makes lookups from that view find this
        // controller.
        Navigation.setViewNavController(view, nav)
    }

    @After
    fun reset() {
        BillingState.client = null
        BillingState.listener = null
        BillingState.skuDetails = null
        SubscriptionManager.subscriptionStatus = null
    }

    @Test
    fun aFailedBuyStaysOnTheOfferAndAPurchaseGoesOnAndLiftsThePremiumMark() {
        // An addon the feed mapped while the user held no subscription.
        val skin = FavoriteAddon(PlayState.BROKEN, "Red Knight", "Bob", null, "https://example.com/knight", emptyList(),
            emptyList(), emptyList(), null, null, null, null, Repository().isEnabled())
        // The same object must read premium as true now and false after the purchase, without
        // being made again.
        assertTrue(skin.premium)
        assertEquals("$1.99 a month", view.findViewById<TextView>(R.id.textViewSubPrice).text.toString())
        view.findViewById<View>(R.id.buttonSubBuy).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A failed buy shows the sub_failed toast, stays on the offer and sets the status to false
        // rather than leaving it null.
        assertEquals(app.getString(R.string.sub_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.subFragment, nav.currentDestination!!.id)
        assertEquals(false, SubscriptionManager.subscriptionStatus)

        // The store then reports the purchase.
        app.sendBroadcast(Intent("com.android.vending.billing.PURCHASES_UPDATED")
            .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", arrayListOf("""{"productId":"premium_subscription"}""")))
        // The broadcast carries the purchase JSON. Idling the looper delivers it, after which the
        // status is true and the screen has moved to main.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, SubscriptionManager.subscriptionStatus)
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
        assertFalse(skin.premium)
    }

    @Test
    fun theWayOnLeadsToTheMainScreenUnsubscribed() {
        // No idling follows the click, so the move to the main screen must happen within the click
        // itself.
        view.findViewById<View>(R.id.buttonSubContinue).performClick()
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
        assertEquals(false, SubscriptionManager.subscriptionStatus)
    }
}
