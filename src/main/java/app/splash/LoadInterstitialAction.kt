/*
 * Starts the splash ad sequence when consent is true. A timeout coroutine and an app open load run
 * side by side, and both end in markAdsReady. The ad wait therefore ends after the timeout even if
 * the ad chain never finishes.
 */
package app.splash

import android.app.Activity
import app.ads.AdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoadInterstitialAction(
    private val presenter: SplashPresenter,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        if (AdManager.consentGiven == true) {
            val timeout = SplashPresenter.ADAPTABLE_LOADING_TIMEOUT
            val onTimeout = MarkAdsLoadedAction(presenter)
            // Stop waiting for the ad once the timeout has passed
            CoroutineScope(Dispatchers.Main + Job()).launch(Dispatchers.IO) {
                adLoadingTimeoutContinuation(timeout)
                onTimeout()
            }
            val context = presenter.context
            AdManager.loadAppOpenAd(context, AppOpenLoadCallback(presenter, activity))
        } else {
            // Sets the flag without calling tryNavigate, so navigation waits until the timer or
            // subscription step calls it.
            presenter.adsReady = true
        }
    }
}
