package app.billing;

import com.android.billingclient.api.BillingClientImpl;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Owner of the billing queries: the client they go to, the executor their follow-ups run on and
 * the tracker that closes the client once no query is left.
 */
public class BillingQueryHandler {

    public final BillingClientImpl billingClient;
    /**
     * BillingConnectionListener runs the map merges and tracker releases on this executor.
     */
    public final Executor executor;
    public final ClientTracker clientTracker;

    public BillingQueryHandler(BillingClientImpl billingClient, Executor executor, ClientTracker clientTracker) {
        this.billingClient = billingClient;
        this.executor = executor;
        this.clientTracker = clientTracker;
    }

    // The saved entries take the fresh ones; entries only in the saved map stay.
    public void updateMaps(Map fresh, Map saved) {
        // These are raw maps, so key and value types are not checked here.
        saved.putAll(fresh);
    }
}
