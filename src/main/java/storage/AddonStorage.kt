package storage

import android.content.Context

/**
 * Holds the context the favourites database is opened with when an addon's pictures are saved.
 */
class AddonStorage(val context: Context, kind: Int)
