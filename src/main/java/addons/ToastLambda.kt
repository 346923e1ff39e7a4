/*
 * Shows an error from the app-posts request on the view, and shows nothing for null.
 */
package addons

class ToastLambda(private val holder: AddonsContext) : (String?) -> Unit {

    override fun invoke(s: String?) {
        s?.let {
            holder.view.showMessage(it)
        }
    }
}
