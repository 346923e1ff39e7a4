package base

import androidx.navigation.NavController

/**
 * A presenter's view that can move to another screen.
 */
interface BaseView {
    /**
     * The view chooses which controller is returned, and presenters just navigate with it.
     */
    fun navController(): NavController
}
