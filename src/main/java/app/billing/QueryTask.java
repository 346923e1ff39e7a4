/*
 * Sends a billing query when the client check passes. Otherwise it releases the listener through
 * the owner's client tracker. That release may post a disconnect once no other listener remains.
 */
package app.billing;

public class QueryTask extends tasks.SafeRunnable {

    public final BillingQueryHandler owner;
    public final com.android.billingclient.api.c_2 request;
    public final QueryResponseListener listener;

    public QueryTask(BillingQueryHandler owner, com.android.billingclient.api.c_2 request, QueryResponseListener listener) {
        this.owner = owner;
        this.request = request;
        this.listener = listener;
    }

    // Runs the query when the client is ready, otherwise releases the listener.
    @Override
    public void runSafely() throws Throwable {
        // Only this branch passes the listener on to the client; the other branch ends its use
        // right away.
        if (owner.billingClient.a()) {
            owner.billingClient.b(request, listener);
        } else {
            // The release is queued on the owner's executor rather than run inline, so the
            // tracker's set is changed from that executor.
            owner.executor.execute(new tasks.SafeRunnable() {
                @Override
                public void runSafely() {
                    owner.clientTracker.release(listener);
                }
            });
        }
    }
}
