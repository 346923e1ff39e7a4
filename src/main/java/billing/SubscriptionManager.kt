package billing

/**
 * Repository treats null like false, so an unknown status counts as not subscribed.
 */
object SubscriptionManager {
    /** Whether the user holds the subscription; null until billing has answered. */
    var subscriptionStatus: Boolean? = null
}
