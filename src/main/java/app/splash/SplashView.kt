/*
 * Declares what the presenter needs from the splash screen: a progress display, a visibility check
 * for tryNavigate and, through BaseView, navController.
 */
package app.splash

import base.BaseView

interface SplashView : BaseView {
    fun setProgress(progress: Int)
    fun isVisible(): Boolean
}
