/*
 * Suspends until AdManager.consentGiven is non-null, checking every 120 ms, and never returns
 * while it stays null.
 */
package app.splash

import app.ads.AdManager
import kotlinx.coroutines.delay

internal suspend fun loadAdsContinuation() {
    while (AdManager.consentGiven == null) {
        delay(120)
    }
}
