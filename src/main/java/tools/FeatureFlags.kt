package tools

/**
 * Whether the user has rated the app (kept in the preference "rating"); false until set, not
 * synchronized across threads.
 */
object FeatureFlags {
    @JvmField
    var rated = false
}
