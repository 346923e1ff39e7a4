package com.android.billingclient.api;

import billingcore.BillingResult;

import java.util.List;

/**
 * Stand-in for Google Play Billing's PurchasesUpdatedListener: the client's listener of purchase updates.
 */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
