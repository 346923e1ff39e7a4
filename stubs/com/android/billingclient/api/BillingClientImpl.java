package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import billingcore.BillingResponse;
import billingcore.BillingResult;
import billingservice.BillingServiceConnection;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stand-in for Google Play Billing's client under the short names the app calls. It answers
 * unpaid: the connection is set up at once, the store offers the products of its data file
 * (products.json beside this file) and the user holds no purchase, unless a test puts one in
 * {@link #held}.
 */
public class BillingClientImpl extends BillingClient {

    /** The store's catalogue: each product's details as the store gives them. */
    public static final File products = new File("stubs/com/android/billingclient/api/products.json");
    /** The purchases the user holds (subscriptions). */
    public static final List<Purchase> held = new ArrayList<>();

    /** Connection state: 0 disconnected, 2 connected, 3 closed. */
    public int a;
    public final String b;
    public final Handler c = new Handler(Looper.getMainLooper());
    public final BillingBroadcastManager d;
    public final Context e;
    /** The bound billing service; the stand-in binds none. */
    public Object f;
    public BillingServiceConnection g;
    /** Features the store supports: subscriptions, extra params, pending purchases, offer tokens, API 15, multi-item. */
    public boolean h, j, k, m, n, o;
    public final boolean p;
    public ExecutorService q;

    public BillingClientImpl(String libraryVersion, boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.b = libraryVersion;
        this.p = enablePendingPurchases;
        this.e = context.getApplicationContext();
        this.d = new BillingBroadcastManager(this.e, listener);
    }

    public boolean a() {
        return a == 2;
    }

    /** Answers at once with the catalogue's products of the asked type and ids. */
    public void b(c_2 params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        try {
            JSONArray catalogue = new JSONArray(new String(Files.readAllBytes(products.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < catalogue.length(); i++) {
                SkuDetails details = new SkuDetails(catalogue.getJSONObject(i).toString());
                if (details.d().equals(params.a) && params.b.contains(details.c())) {
                    found.add(details);
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("The store's catalogue can't be read: " + products, e);
        }
        listener.onSkuDetailsResponse(BillingResponse.SUCCESS, found);
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(BillingResponse.SUCCESS, new ArrayList<>(held));
    }

    /** The store is always at hand: the connection is set up at once, with every feature. */
    public void c(BillingClientStateListener listener) {
        d.a();
        g = new BillingServiceConnection(listener);
        a = 2;
        h = j = k = m = n = o = true;
        listener.onBillingSetupFinished(BillingResponse.SUCCESS);
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        c(listener);
    }

    /** Stops receiving the store's purchase updates; the client is closed even if that fails. */
    @Override
    public void endConnection() {
        // Unlike the real client, the executor q is left running here.
        try {
            d.b();
        } catch (RuntimeException e) {
            billinglog.Log.warn("BillingClient", "There was an exception while ending connection: " + e);
        } finally {
            a = 3;
        }
    }

    /** Hands a buy's result to the client's purchases listener. */
    public void e(BillingResult result) {
        d.listener.onPurchasesUpdated(result, null);
    }

    /**
     * timeoutMillis, onTimeout and handler are ignored here; the real client runs onTimeout when
     * the task overruns.
     */
    public Future<?> g(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (q == null) {
            q = Executors.newSingleThreadExecutor();
        }
        return q.submit(task);
    }
}
