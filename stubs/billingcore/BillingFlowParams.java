package billingcore;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/**
 * Stand-in for Google Play Billing's BillingFlowParams: what a buy asks the store for.
 */
public class BillingFlowParams {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;
}
