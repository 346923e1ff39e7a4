package f4;

import billinglog.BillingLogger;

/**
 * Stand-in for Play Billing's internal logger under its short name: hands on to BillingLogger.
 */
public final class a_2 {
    private a_2() {
    }

    public static void f(String tag, String message) {
        BillingLogger.warn(tag, message);
    }
}
