package app.billing;

import com.android.billingclient.api.SkuDetailsResponseListener;

/**
 * Takes the answer of a QueryTask's query.
 */
public interface QueryResponseListener extends SkuDetailsResponseListener {
}
