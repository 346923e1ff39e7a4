/*
 * Takes the id list returned by the app-posts request and requests those posts, sending the
 * results to the shared notifier.
 */
package addons

class LoadAddonsRequest(private val holder: AddonsContext) : (List<Int>) -> Unit {

    override fun invoke(favoriteTasks: List<Int>) {
        holder.repository.requestPosts(
            favoriteTasks,
            NotifyAddonListenersLambda.instance,
            ErrorMessageLambda(holder)
        )
    }
}
