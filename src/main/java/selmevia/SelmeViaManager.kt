package selmevia

import mapping.AddonMapper
import model.FavoriteAddon
import net.qualenix.realneed.db.AppDatabase
import pictures.PictureMapper
import records.RecordMapper
import tools.BackgroundTaskExecutor

class SelmeViaManager(val context: android.content.Context,
                     val scope: BackgroundTaskExecutor,
                     val contextProvider: AddonMapper,
                     val imageMapper: PictureMapper,
                     val achievementMapper: RecordMapper,
                     val productMapper: RecordMapper
) {

    /**
     * The callback only runs from onComplete, after the background query has set exists; until
     * then exists stays false.
     */
    fun exists(addon: FavoriteAddon, callback: (Boolean) -> Unit) {
        var exists = false
        scope.executeBackgroundTask(
            action = {
                val db = AppDatabase.getDatabase(context)
                exists = db.addonDao().exists(addon.url)
            },
            onComplete = {
                callback(exists)
            })
    }
}
