package billingcore;

/**
 * Stand-in for Google Play Billing's BillingResult: a response code (0 is OK) and its debug
 * message.
 */
public class BillingResult {
    public int a;
    public String b;
}
