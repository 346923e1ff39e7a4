/*
 * Handles the splash's app open load result by showing the app open ad on success, or falling back
 * to an interstitial load on failure.
 */
package app.splash

import android.app.Activity
import app.ads.AdManager

class AppOpenLoadCallback(
    private val presenter: SplashPresenter,
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            AdManager.loadInterstitial(presenter.context, InterstitialResultCallback(presenter, activity))
        } else {
            AdManager.showAppOpenAd(activity, AppOpenShowCallback(presenter, activity))
        }
    }
}
