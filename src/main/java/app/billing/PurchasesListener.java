package app.billing;

import billingcore.BillingResult;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * The purchases listener of the client BillingConnector builds. That client only reads what the
 * user holds, so live purchase updates are let go.
 */
public class PurchasesListener implements PurchasesUpdatedListener {

    public final int kind;

    public PurchasesListener(int kind) {
        this.kind = kind;
    }

    /**
     * This is empty because held purchases come from queries, so every update, a null list
     * included, is dropped.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
    }
}
