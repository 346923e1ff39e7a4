/*
 * The screen that the addons logic drives, showing loaded addons and user messages.
 */
package addons

import model.FavoriteAddon
import screens.NavigableView
import screens.ScreenView

interface AddonsView : ScreenView, NavigableView {

    fun showAddons(addons: List<FavoriteAddon>)

    fun showMessage(message: String?)
}
