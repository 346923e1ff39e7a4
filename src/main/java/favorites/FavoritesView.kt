package favorites

import model.FavoriteAddon
import screens.NavigableView
import screens.ScreenView

/**
 * The favourites screen: shows the saved addons and hands out its host and navigation.
 */
interface FavoritesView : ScreenView, NavigableView {

    /**
     * Receives the addons that FavoritesPresenter.loadPartAddons loaded.
     */
    fun showAddons(addons: List<FavoriteAddon>)
}
