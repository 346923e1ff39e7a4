package app.billing;

/**
 * What BillingConnector hands its connection listener about itself.
 */
public interface BillingDependencies {
}
