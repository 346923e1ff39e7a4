package com.android.billingclient.api;

import billingcore.BillingResult;

import java.util.List;

/**
 * Stand-in for Google Play Billing's SkuDetailsResponseListener: the answer to a product details query.
 */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details);
}
