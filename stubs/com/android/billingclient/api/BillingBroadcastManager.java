package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import billingcore.BillingResult;
import billinglog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Stand-in for Google Play Billing's broadcast manager: while the client is connected it receives
 * the store's purchase updates and hands them to the client's purchases listener.
 */
public final class BillingBroadcastManager extends BroadcastReceiver {

    public final Context context;
    public final PurchasesUpdatedListener listener;

    public BillingBroadcastManager(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void a() {
        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        // From API 33 only the app itself may send the updates; before it, as the real library does.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }

    public void b() {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BillingResult result = new BillingResult();
        result.a = Log.getResponseCode(intent.getExtras(), "BillingBroadcastManager");
        result.b = Log.getDebugMessage(intent.getExtras(), "BillingBroadcastManager");
        List<Purchase> purchases = new ArrayList<>();
        ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            for (String json : data) {
                try {
                    purchases.add(new Purchase(json));
                } catch (JSONException e) {
                    Log.warn("BillingBroadcastManager", "Got an exception trying to decode the purchase: " + e);
                }
            }
        }
        listener.onPurchasesUpdated(result, purchases);
    }
}
