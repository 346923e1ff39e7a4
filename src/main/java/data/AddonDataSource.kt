package data

import android.content.Context

/**
 * Holds the context the favourites database is opened with when an addon's achievements (kind 0)
 * or products (kind 1) are saved.
 */
class AddonDataSource(val context: Context, kind: Int)
