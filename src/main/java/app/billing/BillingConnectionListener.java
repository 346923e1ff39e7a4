package app.billing;

import billingcore.BillingResult;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.yandex.metrica.impl.ob.k_2;

import java.util.concurrent.Executor;

/**
 * The connection listener BillingConnector hands its client.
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
    }
}
