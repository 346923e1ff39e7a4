package data

import billing.SubscriptionManager

/**
 * The entry mapper the feed's handlers map the server's posts with. achievements and products are
 * its badge and store-item mappers: ContentListHandler does their mapping itself and only checks
 * they are there. isEnabled() is the premium flag of every entry it maps: the server's posts carry
 * none, so an addon is premium while the user holds no subscription.
 */
class Repository {
    @JvmField
    val achievements = Any()

    @JvmField
    val products = Any()

    /**
     * Null (not answered yet) and false both give true, so addons stay premium until a
     * subscription is confirmed.
     */
    fun isEnabled(): Boolean = SubscriptionManager.subscriptionStatus != true
}
