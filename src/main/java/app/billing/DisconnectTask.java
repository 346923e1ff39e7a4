/*
 * Tears down the tracker's billing client on the main thread. It clears the service connection's
 * listener and marks it disconnected under its lock. It then unbinds the service, drops references
 * and shuts down the executor.
 */
package app.billing;

import billinglog.BillingLogger;
import billingservice.BillingServiceConnection;

public class DisconnectTask extends tasks.SafeRunnable {

    public final ClientTracker tracker;

    public DisconnectTask(ClientTracker tracker) {
        this.tracker = tracker;
    }

    // Closes the billing client's connection and releases its resources.
    @Override
    public void runSafely() {
        // The cast is outside the try, so a client of another type throws here instead of being
        // logged below.
        com.android.billingclient.api.BillingClientImpl billingClient = (com.android.billingclient.api.BillingClientImpl) tracker.billingClient;

        try {
            billingClient.d.b();
            if (billingClient.g != null) {
                BillingServiceConnection connection = billingClient.g;
                // The connection's lock is held so that clearing the listener and setting the flag
                // happen together for other code using that lock.
                synchronized (connection.lock) {
                    connection.listener = null;
                    connection.disconnected = true;
                }
            }

            // Unbinds only when both the connection and f are set; f is then cleared either way.
            if (billingClient.g != null && billingClient.f != null) {
                BillingLogger.logDebug("BillingClient", "Unbinding from service.");
                billingClient.e.unbindService(billingClient.g);
                billingClient.g = null;
            }

            billingClient.f = null;
            if (billingClient.q != null) {
                // Running tasks are interrupted and queued ones dropped, and the field is nulled
                // so it is not reused.
                billingClient.q.shutdownNow();
                billingClient.q = null;
            }

        } catch (Exception ex) {
            String str = String.valueOf(ex);
            // The 48 in the capacity matches the length of the fixed message prefix.
            BillingLogger.logWarning("BillingClient", new StringBuilder(48 + str.length()).append("There was an exception while ending connection: ").append(str).toString());
        } finally {
            // Runs whether or not the teardown above failed.
            billingClient.a = 3;
        }
    }
}
