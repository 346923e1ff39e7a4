/*
 * Holds a no-argument callback; invoking this object runs it once.
 */
package selmevia

class InvokeCallbackAction(private val callback: () -> Unit) {
    operator fun invoke() {
        callback()
    }
}
