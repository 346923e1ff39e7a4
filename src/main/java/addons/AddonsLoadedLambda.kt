package addons

import android.util.Log
import model.FavoriteAddon
import tools.TaskQueueState

class AddonsLoadedLambda(private val holder: AddonsContext) : (List<FavoriteAddon>) -> Unit {

    override fun invoke(addons: List<FavoriteAddon>) {
        holder.view.showAddons(addons)
        // Appends without clearing, so repeated loads accumulate duplicates in the shared queue.
        TaskQueueState.queue.addAll(addons)

        for (addon in addons)
            Log.i("myTag", addon.title)
    }
}
