package repository

import android.content.Context
import data.AddonDataSource
import storage.AddonStorage

/**
 * Holds the context SelmeViaManager's coroutines open the favourites database with; built over the
 * holders for an addon's pictures, achievements and products.
 */
class AddonRepository(val context: Context,
                      pictures: AddonStorage,
                      achievements: AddonDataSource,
                      products: AddonDataSource)
