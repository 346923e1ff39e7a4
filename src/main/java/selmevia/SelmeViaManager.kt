/*
 * Entry point for addon persistence. Each public method hands a database job to the background
 * executor, together with a completion step that calls the caller's callback. Results travel
 * through state captured before the job starts: a local flag for checkExists, and a list that the
 * loader fills and the completion step reads.
 */
package selmevia

import data.AddonDataSource
import model.FavoriteAddon
import net.qualenix.realneed.db.AppDatabase
import repository.AddonRepository
import storage.AddonStorage
import tools.BackgroundTaskExecutor

class SelmeViaManager(val context: android.content.Context,
                     val scope: BackgroundTaskExecutor,
                     val contextProvider: AddonRepository,
                     val imageMapper: AddonStorage,
                     val achievementMapper: AddonDataSource,
                     val productMapper: AddonDataSource
) {

    /**
     * The callback only runs on completion, after the background query has set exists; until
     * then exists stays false.
     */
    fun checkExists(addon: FavoriteAddon, callback: (Boolean) -> Unit) {
        var exists = false
        scope.executeBackgroundTask(
            task = {
                val db = AppDatabase.getDatabase(context)
                exists = db.addonDao().contains(addon.url)
            },
            callback = {
                callback(exists)
            })
    }

    fun saveAddon(addon: FavoriteAddon, callback: () -> Unit) {
        scope.executeBackgroundTask(SaveAddonToDbCoroutine(this, addon)::invoke, InvokeCallbackAction(callback)::invoke)
    }

    fun deleteAddon(addon: FavoriteAddon, callback: () -> Unit) {
        scope.executeBackgroundTask(DeleteAddonFromDbCoroutine(this, addon)::invoke, InvokeCallbackTask(callback)::invoke)
    }

    fun loadAddons(callback: (List<FavoriteAddon>) -> Unit) {
        // The same list instance goes to both the loader and the completion callback, so the
        // callback sees whatever the background job added.
        val addons = mutableListOf<FavoriteAddon>()
        scope.executeBackgroundTask(LoadAddonsFromDbCoroutine(this, addons)::invoke, AddonsLoadedCallback(callback, addons)::invoke)
    }
}
