/*
 * A no-op Boolean callback, used for app open reloads after each show attempt.
 */
package app.ads

object IgnoreResultCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {}
}
