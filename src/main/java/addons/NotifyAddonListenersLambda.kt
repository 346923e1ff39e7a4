/*
 * A shared instance that passes a loaded addon list to every callback in PendingTaskHolder and
 * removes none of them.
 */
package addons

import model.FavoriteAddon
import tools.PendingTaskHolder

class NotifyAddonListenersLambda : (List<FavoriteAddon>) -> Unit {

    override fun invoke(addons: List<FavoriteAddon>) {
        PendingTaskHolder.pendingTasks.forEach { pendingCallback -> pendingCallback(addons) }
    }

    companion object {
        val instance = NotifyAddonListenersLambda()
    }
}
