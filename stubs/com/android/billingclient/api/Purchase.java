package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Google Play Billing's Purchase: a purchase's JSON as the store gives it.
 */
public class Purchase {

    public final String a;
    public final JSONObject b;

    /**
     * Unlike Play Billing's Purchase, this takes no signature, so none is kept.
     */
    public Purchase(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }
}
