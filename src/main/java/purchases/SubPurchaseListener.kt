package purchases

import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import billing.SubscriptionManager
import billingcore.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import net.qualenix.realneed.ui.subs.SubFragment
import ru.craftica.girl.skins.R

/**
 * Takes the result of a buy started on the subscription screen: a purchase subscribes the user and
 * goes on to the main screen; anything else leaves the offer with a message.
 */
class SubPurchaseListener(private val fragment: SubFragment) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // Success needs a zero a together with a non-empty purchase list; a null or empty list
        // shows the message.
        if (result.a == 0 && !purchases.isNullOrEmpty()) {
            // Set before navigating, so the main screen already sees the subscription.
            SubscriptionManager.subscriptionStatus = true
            NavHostFragment.findNavController(fragment).navigate(R.id.mainFragment)
        } else {
            // requireContext throws if the fragment is already detached.
            Toast.makeText(fragment.requireContext(), R.string.sub_failed, Toast.LENGTH_SHORT).show()
        }
    }
}
