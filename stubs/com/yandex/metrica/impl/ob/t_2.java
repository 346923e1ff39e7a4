package com.yandex.metrica.impl.ob;

import com.android.billingclient.api.SkuDetails;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the metrics library's billing cache store, handed to the billing monitor: it holds
 * the product details the monitor last fetched, by product id.
 */
public class t_2 {
    public final Map<String, SkuDetails> details = new HashMap<>();
}
