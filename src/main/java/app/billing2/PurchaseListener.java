package app.billing2;

import android.content.Intent;

/**
 * Gets the purchase broadcasts that a SessionStateTask's receiver takes in.
 */
public interface PurchaseListener {
    /**
     * This gets the raw intent. Reading its extras is left to the implementer.
     */
    void onPurchasesUpdated(Intent intent);
}
