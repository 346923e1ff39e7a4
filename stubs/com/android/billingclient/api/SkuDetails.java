package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Google Play Billing's SkuDetails: a product's JSON as the store gives it.
 */
public class SkuDetails {

    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }

    public String c() {
        return b.optString("productId");
    }

    public String d() {
        return b.optString("type");
    }

    public String e() {
        return b.optString("packageName");
    }
}
