package billingcore;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/**
 * Stand-in for Google Play Billing's buy intent request with extra params. The stand-in store
 * takes no payment: it answers BILLING_UNAVAILABLE.
 */
public final class BuyCallable implements Callable<Bundle> {

    public BuyCallable(BillingClientImpl client, int apiVersion, SkuDetails sku, String skuType, BillingFlowParams params, Bundle extraParams) {
    }

    @Override
    public Bundle call() {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 3);
        answer.putString("DEBUG_MESSAGE", "Billing is unavailable.");
        return answer;
    }
}
