/*
 * Ends the interstitial show step: a failure shows a StartApp ad, and in both cases ads are marked
 * ready.
 */
package app.splash

import app.ads.AdManager

class ShowInterstitialCallback(private val presenter: SplashPresenter) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            AdManager.showStartAppAd(presenter.context)
        }
        presenter.markAdsReady()
    }
}
