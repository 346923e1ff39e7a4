/*
 * Suspends until SubscriptionManager.subscriptionStatus is non-null, checking every 120 ms.
 */
package app.splash

import billing.SubscriptionManager
import kotlinx.coroutines.delay

internal suspend fun loadSubContinuation() {
    while (SubscriptionManager.subscriptionStatus == null) {
        delay(120)
    }
}
