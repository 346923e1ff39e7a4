package favorites

import selmevia.SelmeViaManager

/**
 * Loads the addons saved in the database and hands them to the view.
 */
class FavoritesPresenter(val view: FavoritesView, val manager: SelmeViaManager) {

    /**
     * Each call starts a new load; the result reaches the view through the manager's callback.
     */
    fun loadPartAddons() {
        manager.loadAddons { addons ->
            view.showAddons(addons)
        }
    }
}
