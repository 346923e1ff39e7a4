package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

/**
 * The billing client MainActivity starts, the subscription's details once known, and the screen's
 * listener of buy results.
 */
public final class BillingState {
    /**
     * These are process-wide statics that start null and outlive any one screen. With listener
     * null, buy results are dropped.
     */
    public static BillingClient client;
    public static PurchasesUpdatedListener listener;
    public static SkuDetails skuDetails;
}
