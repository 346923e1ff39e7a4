package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Google Play Billing's SkuDetailsParams: the product type and ids a details query
 * asks for.
 */
public class c_2 {

    public final String a;
    public final List<String> b;

    public c_2(String skuType, List<String> skus) {
        this.a = skuType;
        this.b = skus;
    }
}
