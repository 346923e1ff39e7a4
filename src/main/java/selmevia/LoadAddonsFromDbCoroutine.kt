package selmevia

import model.AddonAchievement
import model.AddonProduct
import model.AddonProvider
import model.FavoriteAddon
import net.qualenix.realneed.db.AppDatabase

class LoadAddonsFromDbCoroutine(private val manager: SelmeViaManager,
                                private val addons: MutableList<FavoriteAddon>) {
    /**
     * Results are appended to the supplied list; existing entries are kept, so calling twice
     * duplicates every addon.
     */
    suspend operator fun invoke() {

        val db = AppDatabase.getDatabase(manager.context)
        val addonRecords = db.addonDao().loadAll()

        // Perform the mapping of dbAddon to FavoriteAddon here
        val addonsList = addonRecords.map { dbAddon ->
            val images = AppDatabase.getDatabase(manager.contextProvider.context).pictureDao().listByOwner(dbAddon.rowId).map { it.imageUrl }
            val achievementRecords = AppDatabase.getDatabase(manager.contextProvider.context).achievementDao().listByOwner(dbAddon.rowId)
            val productRecords = AppDatabase.getDatabase(manager.contextProvider.context).productDao().listByOwner(dbAddon.rowId)
            // valueOf throws IllegalArgumentException if the stored provider string matches no
            // AddonProvider constant, failing the whole load.
            val provider = AddonProvider.valueOf(dbAddon.provider)
            val id = dbAddon.id
            val name = dbAddon.name
            val summary = dbAddon.summary
            val description = dbAddon.description
            val picList = images
            val achievements = achievementRecords.map { achRecord ->
                AddonAchievement(name = achRecord.name, description = achRecord.description,
                    thumbPictureInfo = achRecord.thumbPictureInfo, achievedAt = achRecord.achievedAt, higherScore = achRecord.higherScore)
            }
            val products = productRecords.map { prodRecord ->
                AddonProduct(name = prodRecord.name, code = prodRecord.code, currentPrice = prodRecord.currentPrice)
            }
            val bookmarkText = dbAddon.bookmarkText
            val bookmarkUrl = dbAddon.bookmarkUrl
            val bookmarkImage = dbAddon.bookmarkImage
            val type = dbAddon.type
            val since = dbAddon.since
            FavoriteAddon(provider, id, name, summary, description, picList, achievements, products, bookmarkText, bookmarkUrl, bookmarkImage, type, since)
        }

        // The list is only changed after every row maps, so a failure part way leaves addons
        // untouched.
        addons.addAll(addonsList)
    }
}
