package billing

import billingcore.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * The client's purchases listener: hands each update on to the screen that started the buy.
 */
object PurchaseListener : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // With no screen listener set, the update is dropped. purchases can be null and is passed
        // on as it is.
        BillingState.listener?.onPurchasesUpdated(result, purchases)
    }
}
