package tools

/**
 * Process-wide toggle, false until set; not synchronized across threads.
 */
object FeatureFlags {
    @JvmField
    var enabled = false
}
