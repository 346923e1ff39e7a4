package app.billing2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The purchase-update receiver of a kind 0 SessionStateTask (its owner). Whoever registers it sets
 * registered; SessionStateTask.unregisterReceiver() clears it.
 */
public class BillingBroadcastReceiver extends BroadcastReceiver {
    public boolean registered;
    public final SessionStateTask owner;
    private final PurchaseListener listener;

    public BillingBroadcastReceiver(SessionStateTask owner, PurchaseListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    /**
     * There is no action check: every broadcast the registration's filter lets in is forwarded, so
     * that filter decides what arrives.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onPurchasesUpdated(intent);
    }
}
