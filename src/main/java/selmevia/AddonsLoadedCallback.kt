/*
 * Binds a callback to a list and, when invoked, passes that list to it.
 */
package selmevia

import model.FavoriteAddon

class AddonsLoadedCallback(private val callback: (List<FavoriteAddon>) -> Unit,
                           private val addons: List<FavoriteAddon>) {
    operator fun invoke() {
        callback(addons)
    }
}
