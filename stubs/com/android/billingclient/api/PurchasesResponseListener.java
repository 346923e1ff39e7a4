package com.android.billingclient.api;

import billingcore.BillingResult;

import java.util.List;

/**
 * Stand-in for Google Play Billing's PurchasesResponseListener: the answer to a query of held purchases.
 */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases);
}
