/*
 * Records that the splash timer has elapsed, then retries navigation with the current flags.
 */
package app.splash

class MarkTimerElapsedAction(private val presenter: SplashPresenter) : () -> Unit {
    override fun invoke() {
        presenter.timerElapsed = true
        presenter.tryNavigate()
    }
}
