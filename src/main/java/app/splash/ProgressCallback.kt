/*
 * Forwards each progress value unchanged to the splash view's progress display.
 */
package app.splash

class ProgressCallback(private val presenter: SplashPresenter) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        presenter.view.setProgress(progress)
    }
}
