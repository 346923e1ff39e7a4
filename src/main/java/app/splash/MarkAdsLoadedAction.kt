/*
 * An invokable wrapper around markAdsReady, used as the ad-loading timeout action.
 */
package app.splash

class MarkAdsLoadedAction(private val presenter: SplashPresenter) : () -> Unit {
    override fun invoke() {
        presenter.markAdsReady()
    }
}
