package billing

/**
 * This is process-wide state, and blockUser starts out null.
 */
object BillingFlags {
    /** When true, billing is not started; unset (null) starts it. */
    var blockUser: Boolean? = null
}
