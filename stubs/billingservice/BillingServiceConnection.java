package billingservice;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientStateListener;

/**
 * Stand-in for Google Play Billing's connection to the store's billing service. The stand-in
 * client binds no service, so the callbacks have nothing to do.
 */
public final class BillingServiceConnection implements ServiceConnection {

    public final Object lock = new Object();
    public BillingClientStateListener listener;
    public boolean disconnected;

    public BillingServiceConnection(BillingClientStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
