/*
 * After an app open show attempt, marks ads ready on success; on failure it loads an interstitial,
 * so the splash still gets an ad or the StartApp fallback.
 */
package app.splash

import android.app.Activity
import app.ads.AdManager

class AppOpenShowCallback(
    private val presenter: SplashPresenter,
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            presenter.markAdsReady()
        } else {
            AdManager.loadInterstitial(presenter.context, InterstitialResultCallback(presenter, activity))
        }
    }
}
