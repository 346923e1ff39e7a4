/*
 * A Boolean callback that ignores its result, passed where a load outcome is not needed.
 */
package app.ads

object EmptyBooleanCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {}
}
