/*
 * Connects a billing client when asked, posting the work to the callback executor. A synchronized
 * setter stores or clears the listener. When triggered, the listener is read once, a billing
 * client is built from the stored context, and a BillingConnectionListener is handed the listener,
 * both executors, the client and this object. That object supplies the stores through the
 * BillingDependencies interface.
 */
package app.billing;

import android.content.Context;

import com.yandex.metrica.impl.ob.m_2;
import com.yandex.metrica.impl.ob.q_2;
import com.yandex.metrica.impl.ob.t_2;
import com.yandex.metrica.impl.ob.v_2;

import java.util.concurrent.Executor;

public class BillingConnector implements m_2, BillingDependencies {

    /**
     * Set or cleared by the two-argument a(), and read without locking by the no-argument a().
     */
    public com.yandex.metrica.impl.ob.k_2 listener;
    public final Context context;
    public final Executor ioExecutor;
    public final Executor callbackExecutor;
    public final q_2 configStore;
    public final v_2 historyStore;
    public final t_2 cacheStore;

    public BillingConnector(Context context, Executor ioExecutor, Executor callbackExecutor, q_2 configStore, v_2 historyStore, t_2 cacheStore) {
        this.context = context;
        this.ioExecutor = ioExecutor;
        this.callbackExecutor = callbackExecutor;
        this.configStore = configStore;
        this.historyStore = historyStore;
        this.cacheStore = cacheStore;
    }

    @Override
    public t_2 getCacheStore() {
        return cacheStore;
    }

    @Override
    public void a() throws Throwable {
        // Captured once so the posted task uses this listener even if it is cleared before the
        // task runs; if null, nothing is posted.
        final com.yandex.metrica.impl.ob.k_2 currentListener = this.listener;

        if (currentListener != null) {
            this.callbackExecutor.execute(new tasks.SafeRunnable() {
                @Override
                public void runSafely() {
                    try {
                        Context applicationContext = BillingConnector.this.context;
                        PurchasesListener options = new PurchasesListener(0);
                        // A null context fails inside the posted task, so the error surfaces on
                        // the callback executor rather than to the caller.
                        if (applicationContext == null) {
                            throw new IllegalArgumentException("Please provide a valid Context.");
                        } else {
                            com.android.billingclient.api.BillingClientImpl billingClient = new com.android.billingclient.api.BillingClientImpl(null, true, applicationContext, options);
                            // This connector is passed as the dependency source, letting the
                            // connection listener reach the cache store through getCacheStore().
                            billingClient.c(new BillingConnectionListener(currentListener,  BillingConnector.this.ioExecutor,
                                    BillingConnector.this.callbackExecutor, billingClient,
                                    BillingConnector.this));
                        }
                    } catch (Throwable t) {
                        // Throwables, including checked ones, leave runSafely as they are, without
                        // being wrapped.
                        throw rethrow(t);
                    }
                }

                // Rethrows any throwable without declaring it.
                @SuppressWarnings("unchecked")
                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
        }
    }


    @Override
    public synchronized void a(boolean enabled, com.yandex.metrica.impl.ob.k_2 listener) {
        if (enabled)
            this.listener = listener;
        else
            this.listener = null;
    }
}
