package billing

import billingcore.BillingResult
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.c_2
import ru.craftica.girl.skins.R

/**
 * Once billing is set up, looks up the subscription's details and whether the user holds it. A
 * failed setup counts as not subscribed, so the splash goes on.
 */
class BillingSetupListener : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        // Any nonzero a counts as not subscribed, and both queries below are then skipped.
        if (result.a != 0) {
            SubscriptionManager.subscriptionStatus = false
            return
        }
        val client = BillingState.client as BillingClientImpl
        val productId = client.e.getString(R.string.subscription_product_id)
        // This keeps only the first detail, or null when the list is empty or null.
        client.b(c_2("subs", listOf(productId))) { _, details ->
            BillingState.skuDetails = details?.firstOrNull()
        }
        // This runs apart from the details query. subscriptionStatus is written only when this
        // answers, and a failed answer counts as false.
        client.queryPurchasesAsync("subs") { purchasesResult, purchases ->
            SubscriptionManager.subscriptionStatus =
                purchasesResult.a == 0 && purchases.orEmpty().any { it.b.optString("productId") == productId }
        }
    }
}
