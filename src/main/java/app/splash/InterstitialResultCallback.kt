/*
 * Ends the interstitial load step: a failed load shows a StartApp ad and marks ads ready at once,
 * while a loaded ad is shown and ShowInterstitialCallback finishes the step.
 */
package app.splash

import android.app.Activity
import app.ads.AdManager

class InterstitialResultCallback(
    private val presenter: SplashPresenter,
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            AdManager.showStartAppAd(presenter.context)
            presenter.markAdsReady()
        } else {
            AdManager.showInterstitial(activity, ShowInterstitialCallback(presenter))
        }
    }
}
