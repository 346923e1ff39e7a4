package addons

import android.util.Log
import model.FavoriteAddon
import tools.TaskQueueState

class AddonsLoadedLambda(private val holder: AddonsContext) : (List<FavoriteAddon>) -> Unit {

    override fun invoke(addons: List<FavoriteAddon>) {
        holder.view.showAddons(addons)
        // Replaces what an earlier load left, so the shared queue holds each addon once.
        TaskQueueState.queue.clear()
        TaskQueueState.queue.addAll(addons)

        for (addon in addons)
            Log.i("myTag", addon.title)
    }
}
