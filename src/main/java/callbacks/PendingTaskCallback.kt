package callbacks

import model.FavoriteAddon
import net.qualenix.realneed.ui.main.MainFragment

/**
 * Waits in PendingTaskHolder for the addons; once they are loaded the bottom bar shows.
 */
class PendingTaskCallback(private val fragment: MainFragment) : (List<FavoriteAddon>) -> Unit {
    /**
     * The addon list goes unread, and only the load finishing matters here.
     */
    override fun invoke(addons: List<FavoriteAddon>) {
        fragment.showNavigation()
    }
}
