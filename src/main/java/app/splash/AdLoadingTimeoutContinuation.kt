/*
 * Suspends the calling coroutine for timeoutMillis, serving as the splash's ad-loading cutoff.
 */
package app.splash

import kotlinx.coroutines.delay

internal suspend fun adLoadingTimeoutContinuation(timeoutMillis: Long) {
    delay(timeoutMillis)
}
