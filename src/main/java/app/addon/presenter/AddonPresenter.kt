package app.addon.presenter

import selmevia.SelmeViaManager
import tools.ProgressBarLoader

/**
 * Holds the view and the two collaborators the click listener reaches through.
 */
class AddonPresenter(
    val view: AddonView,
    val billing: SelmeViaManager,
    val adManager: ProgressBarLoader
)
