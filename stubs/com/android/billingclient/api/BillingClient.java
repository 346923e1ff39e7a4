package com.android.billingclient.api;

import android.content.Context;

/**
 * Stand-in for Google Play Billing's BillingClient: its builder and the connection start the app
 * calls. The builder makes the stand-in client, BillingClientImpl.
 */
public abstract class BillingClient {

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchases = true;
            return this;
        }

        public BillingClient build() {
            // No check here; the real build throws without a listener.
            return new BillingClientImpl(null, pendingPurchases, context, listener);
        }
    }
}
