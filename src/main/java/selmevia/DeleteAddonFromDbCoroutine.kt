package selmevia

import model.FavoriteAddon
import net.qualenix.realneed.db.AppDatabase

    /**
     * The row is looked up by url, so addons sharing a url resolve to whichever
     * row idOf returns.
     */
    class DeleteAddonFromDbCoroutine(private val manager: SelmeViaManager,
                                    private val addon: FavoriteAddon) {
    /**
     * idOf and delete run as two separate steps, with no transaction around them.
     */
    suspend operator fun invoke() {
        val db: AppDatabase = AppDatabase.getDatabase(manager.context)
        val addonRecord = db.addonDao().idOf(addon.url)
        AppDatabase.getDatabase(manager.context).addonDao().removeById(addonRecord)
    }
}
