package billingcore;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/**
 * Stand-in for Google Play Billing's plain buy intent request. The stand-in store takes no
 * payment: it answers BILLING_UNAVAILABLE.
 */
public final class SubsCallable implements Callable<Bundle> {

    public SubsCallable(BillingClientImpl client, SkuDetails sku, String skuType) {
    }

    @Override
    public Bundle call() {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 3);
        answer.putString("DEBUG_MESSAGE", "Billing is unavailable.");
        return answer;
    }
}
