package com.android.billingclient.api;

import billingcore.BillingResult;

/**
 * Stand-in for Google Play Billing's BillingClientStateListener: told when the connection is set
 * up.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);
}
