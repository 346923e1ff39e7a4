package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import app.billing.BillingConnector;

import com.yandex.metrica.impl.ob.k_2;
import com.yandex.metrica.impl.ob.q_2;
import com.yandex.metrica.impl.ob.t_2;
import com.yandex.metrica.impl.ob.v_2;

import java.util.concurrent.Executors;

/**
 * Stand-in for AppMetrica (a metrics service is not rebuilt): it sends nothing and logs that it was
 * started. As the library does, it makes, enables and starts its billing monitor, BillingConnector,
 * which fetches the details of the products the user holds.
 */
public final class YandexMetrica {
    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        Log.i("YandexMetrica", "activated");
        BillingConnector monitor = new BillingConnector(context, Executors.newSingleThreadExecutor(),
                Executors.newSingleThreadExecutor(), new q_2(), new v_2(), new t_2());
        monitor.a(true, new k_2());
        try {
            monitor.a();
        } catch (Throwable e) {
            Log.w("YandexMetrica", "billing monitor not started", e);
        }
    }

    /**
     * Unlike AppMetrica, this tracks no activity sessions and only logs.
     */
    public static void enableActivityAutoTracking(Application application) {
        Log.i("YandexMetrica", "activity tracking on");
    }
}
