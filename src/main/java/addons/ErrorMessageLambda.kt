/*
 * Shows an error from the posts request on the view, and drops a null message.
 */
package addons

class ErrorMessageLambda(private val holder: AddonsContext) : (String?) -> Unit {

    override fun invoke(s: String?) {
        s?.let { holder.view.showMessage(it) }
    }
}
