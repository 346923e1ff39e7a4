/*
 * Connects a BillingClient, built the way the app builds it, against purchases placed in
 * BillingClientImpl.held. It then checks what BillingSetupListener leaves in
 * SubscriptionManager.subscriptionStatus and BillingState. The held list and the billing state are
 * static, so reset clears them after each test.
 */
package billing

import android.app.Application
import billingcore.BillingResult
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingSetupListenerTest {

    @After
    fun reset() {
        BillingClientImpl.held.clear()
        BillingState.client = null
        BillingState.skuDetails = null
        SubscriptionManager.subscriptionStatus = null
    }

    // As MainActivity starts billing.
    private fun startBilling() {
        val client = BillingClient.newBuilder(RuntimeEnvironment.getApplication()).setListener(PurchaseListener).enablePendingPurchases().build()
        BillingState.client = client
        client.startConnection(BillingSetupListener())
    }

    @Test
    fun withoutTheSubscriptionTheUserIsNotSubscribed() {
        // Holding another product must still settle the status to false, not leave it at null.
        BillingClientImpl.held.add(Purchase("""{"productId":"another_product"}"""))
        startBilling()
        assertEquals(false, SubscriptionManager.subscriptionStatus)
    }

    @Test
    fun aHeldSubscriptionAndItsOfferAreFound() {
        BillingClientImpl.held.add(Purchase("""{"productId":"premium_subscription"}"""))
        startBilling()
        assertEquals(true, SubscriptionManager.subscriptionStatus)
        assertEquals("premium_subscription", BillingState.skuDetails.c())
    }

    @Test
    fun aFailedSetupCountsAsNotSubscribed() {
        // The listener is called directly with this result and no client at all, and the status
        // must still come out false rather than null.
        BillingSetupListener().onBillingSetupFinished(BillingResult().apply { a = 3 })
        assertEquals(false, SubscriptionManager.subscriptionStatus)
    }
}
