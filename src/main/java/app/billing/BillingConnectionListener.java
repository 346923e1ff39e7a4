/*
 * After a successful billing setup, asks for the user's purchases of both product types, then
 * queries the details of those products on ioExecutor and merges each answer into the cache store
 * on callbackExecutor. Every pending details query is registered with a ClientTracker before it is
 * sent and released from it once merged; a failed setup skips the queries and posts a
 * DisconnectTask on the tracker's handler.
 */
package app.billing;

import billingcore.BillingResult;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.c_2;
import com.yandex.metrica.impl.ob.k_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The connection listener BillingConnector hands its client. Once the client is set up it fetches
 * the details of the products the user holds, of each type, into the connector's saved details;
 * the client is closed once the last answer is in, or at once when the setup failed.
 */
public class BillingConnectionListener implements BillingClientStateListener {

    public final k_2 listener;
    public final Executor ioExecutor;
    public final Executor callbackExecutor;
    public final BillingClientImpl billingClient;
    public final BillingDependencies dependencies;

    public BillingConnectionListener(k_2 listener, Executor ioExecutor, Executor callbackExecutor, BillingClientImpl billingClient, BillingDependencies dependencies) {
        this.listener = listener;
        this.ioExecutor = ioExecutor;
        this.callbackExecutor = callbackExecutor;
        this.billingClient = billingClient;
        this.dependencies = dependencies;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        final ClientTracker tracker = new ClientTracker(billingClient);
        // Any a other than 0 takes the failure path, and no queries are made.
        if (result.a != 0) {
            tracker.handler.post(new DisconnectTask(tracker));
            return;
        }
        // The tracker's listeners are added and released on the callback executor only.
        final BillingQueryHandler owner = new BillingQueryHandler(billingClient, callbackExecutor, tracker);
        for (final String type : new String[]{"inapp", "subs"}) {
            billingClient.queryPurchasesAsync(type, (purchasesResult, purchases) -> {
                List<String> ids = new ArrayList<>();
                for (Purchase purchase : purchases) {
                    ids.add(purchase.b.optString("productId"));
                }
                QueryResponseListener answer = new QueryResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult detailsResult, List<SkuDetails> details) {
                        final Map<String, SkuDetails> fresh = new HashMap<>();
                        // A null list of details merges as an empty map, so the release still
                        // happens.
                        if (details != null) {
                            for (SkuDetails product : details) {
                                // A repeated key keeps the later entry.
                                fresh.put(product.c(), product);
                            }
                        }
                        // Inside the runnable below, this is the runnable, so the listener is kept
                        // here for the release.
                        final QueryResponseListener self = this;
                        owner.executor.execute(new tasks.SafeRunnable() {
                            @Override
                            public void runSafely() throws Exception {
                                // The merge comes before the release, so the tracker lets go of
                                // this listener only once its details are saved.
                                new MapUpdateTask(owner, fresh, dependencies.getCacheStore().details).call();
                                tracker.release(self);
                            }
                        });
                    }
                };
                // The listener is registered before the query is queued, so its release cannot
                // come before its registration.
                tracker.clients.add(answer);
                ioExecutor.execute(new QueryTask(owner, new c_2(type, ids), answer));
            });
        }
    }
}
