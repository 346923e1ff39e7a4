/*
 * Runs after the app-open ad attempt. If that ad was not shown, it tries an interstitial, with
 * AdDismissedHandler as the next step.
 */
package net.qualenix.realneed.ads

import app.ads.AdManager

class AdLoadedHandler(private val owner: AppOpenManager): (Boolean) -> Unit {

    override fun invoke(isAdShowed: Boolean) {
        if (!isAdShowed) AdManager.showInterstitial(owner.currentActivity!!, AdDismissedHandler(owner))
    }
}
