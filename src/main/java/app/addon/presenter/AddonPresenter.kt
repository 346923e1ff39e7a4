package app.addon.presenter

import selmevia.SelmeViaManager
import tools.ProgressBarLoader
import tools.TaskQueueState

/**
 * Holds the view and the two collaborators the click listener reaches through.
 */
class AddonPresenter(
    val view: AddonView,
    val manager: SelmeViaManager,
    val progressBarLoader: ProgressBarLoader
) {
    /**
     * Shows the addon chosen on the previous screen and sets the favourite icon from its saved
     * state.
     */
    fun showAddon() {
        TaskQueueState.selectedAddon?.let {
            view.showAddon(it)
            manager.checkExists(it, PlayStateAction(this))
        }
    }
}
