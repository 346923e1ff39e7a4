/*
 * Keeps a set of objects that hold a billing client in use. Each release removes one. When the set
 * becomes empty, a DisconnectTask is posted to the main looper to close the connection.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class ClientTracker {

    public final com.android.billingclient.api.BillingClient billingClient;
    public final Set<Object> clients;
    public final Handler handler;

    public ClientTracker(com.android.billingclient.api.BillingClient billingClient) {
        // Bound to the main looper, so disconnects always run on the main thread whatever thread
        // calls release.
        Handler handler = new Handler(Looper.getMainLooper());
        this.billingClient = billingClient;
        this.clients = new HashSet<>();
        this.handler = handler;
    }

    // Once the last client is released, the connection is closed on the main thread.
    public void release(Object o) {
        this.clients.remove(o);
        // If the set is already empty, even releasing an object that was never added posts another
        // disconnect.
        if (this.clients.size() == 0) {
            this.handler.post(new DisconnectTask(this));
        }
    }
}
