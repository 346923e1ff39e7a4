/*
 * Holds a no-argument callback; invoking this object runs it once.
 */
package selmevia

class InvokeCallbackTask(private val callback: () -> Unit) {
    operator fun invoke() {
        callback()
    }
}
