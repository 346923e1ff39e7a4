package tools

/**
 * Process-wide toggle, false until set; not synchronized across threads.
 */
object FeatureFlags {
    var enabled = false
}
