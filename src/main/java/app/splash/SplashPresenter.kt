/*
 * Decides when the splash screen leaves, based on three flags set by the ad, timer and
 * subscription steps. Each step sets its flag and calls tryNavigate, so the last step to finish
 * triggers navigation.
 */
package app.splash

import android.content.Context
import billing.SubscriptionManager
import ru.craftica.girl.skins.R
import tools.ProgressBarLoader
import kotlin.random.Random

class SplashPresenter(
    val context: Context,
    val view: SplashView,
    private val router: ProgressBarLoader
) {
    var adsReady = false
    var timerElapsed = false
    var subscriptionChecked = false

    companion object {
        private const val STANDARD_REFERENCE_POINT = 0
        /**
         * Picked once when the companion is initialised, anywhere from 4870 to 6070 ms inclusive,
         * for example 5200.
         */
        val ADAPTABLE_LOADING_TIMEOUT = (4870L..6070L).random(Random.Default)
    }

    fun markAdsReady() {
        adsReady = true
        tryNavigate()
    }

    fun tryNavigate() {
        // If the view is not visible when the last flag is set, nothing happens until tryNavigate
        // is called again.
        if (timerElapsed && adsReady && subscriptionChecked && view.isVisible()) {
            // Only true opens mainFragment, while false or null opens subFragment; the current
            // back stack entry is popped before each navigation.
            if (SubscriptionManager.subscriptionStatus == true) {
                view.navController().popBackStack()
                view.navController().navigate(R.id.mainFragment)
            } else {
                view.navController().popBackStack()
                view.navController().navigate(R.id.subFragment)
            }
        }
    }
}
