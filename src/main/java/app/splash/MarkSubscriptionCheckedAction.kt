/*
 * Records that the subscription check finished, then retries navigation with the current flags.
 */
package app.splash

class MarkSubscriptionCheckedAction(private val presenter: SplashPresenter) : () -> Unit {
    override fun invoke() {
        presenter.subscriptionChecked = true
        presenter.tryNavigate()
    }
}
