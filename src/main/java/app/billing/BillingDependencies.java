package app.billing;

import com.yandex.metrica.impl.ob.t_2;

/**
 * What BillingConnector hands its connection listener about itself: the store the fetched
 * product details are saved in.
 */
public interface BillingDependencies {
    /**
     * Its details map is where BillingConnectionListener merges each batch of fresh products.
     */
    t_2 getCacheStore();
}
