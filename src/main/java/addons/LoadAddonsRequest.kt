package addons

import model.FavoriteAddon

class LoadAddonsRequest(private val holder: AddonsContext) : (List<FavoriteAddon>) -> Unit {

    override fun invoke(favoriteTasks: List<FavoriteAddon>) {
        // Results go to all pending listeners, not to this holder's view directly.
        holder.repository.requestPosts(
            favoriteTasks,
            NotifyAddonListenersLambda.instance,
            ErrorMessageLambda(holder)
        )
    }
}
