/*
 * The last fallback: when the interstitial reports it was not shown, this shows a StartApp ad.
 */
package net.qualenix.realneed.ads

import app.ads.AdManager

class AdDismissedHandler(private val owner: AppOpenManager) : (Boolean) -> Unit {

    override fun invoke(isAdShown: Boolean) {
        if (!isAdShown) AdManager.showStartAppAd(owner.currentActivity!!)
    }
}
