package addons

import app.requests.PostsUrlBuilder
import tools.PendingTaskHolder
import tools.TaskQueueState

/**
 * Bundles the screen view with the request builder for the lambdas.
 */
class AddonsContext(val view: AddonsView, val repository: PostsUrlBuilder) {

    /**
     * Shows the addons already loaded; if there are none yet, asks the server for the app's entry
     * and then for the posts it lists, which reach this view through the pending listeners.
     */
    fun getAddonsList() {
        if (TaskQueueState.queue.isEmpty()) {
            PendingTaskHolder.pendingTasks.add(AddonsLoadedLambda(this))
            repository.requestAppPosts(LoadAddonsRequest(this), ToastLambda(this))
        } else {
            view.showAddons(TaskQueueState.queue)
        }
    }
}
