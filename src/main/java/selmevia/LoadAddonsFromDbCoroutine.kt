/*
 * Reads every stored addon row and rebuilds each one as a FavoriteAddon, gathering its pictures,
 * achievements and products by the row's id. It then appends all results to the list it was given.
 * The caller owns that list and reads it after the suspend call returns. Since addAll runs only
 * after the whole mapping has finished, a failure on any row leaves the list unchanged.
 */
package selmevia

import model.Achievement
import model.AddonProduct
import model.PlayState
import model.FavoriteAddon
import net.qualenix.realneed.db.AppDatabase

class LoadAddonsFromDbCoroutine(private val manager: SelmeViaManager,
                                private val addons: MutableList<FavoriteAddon>) {
    suspend operator fun invoke() {

        val db = AppDatabase.getDatabase(manager.context)
        val addonRecords = db.addonDao().loadAll()

        // Perform the mapping of dbAddon to FavoriteAddon here
        val addonsList = addonRecords.map { dbAddon ->
            val images = AppDatabase.getDatabase(manager.contextProvider.context).pictureDao().listByOwner(dbAddon.id).map { it.url }
            // Each addon costs three child queries, so 10 stored addons mean 30 queries on top of
            // loadAll.
            val achievementRecords = AppDatabase.getDatabase(manager.contextProvider.context).achievementDao().listByOwner(dbAddon.id)
            val productRecords = AppDatabase.getDatabase(manager.contextProvider.context).productDao().listByOwner(dbAddon.id)
            // valueOf throws IllegalArgumentException if the stored type string matches no
            // PlayState constant, failing the whole load.
            val kind = PlayState.valueOf(dbAddon.type)
            val title = dbAddon.title
            val author = dbAddon.author
            val description = dbAddon.description
            val url = dbAddon.url
            // Each stored achievement field is copied one-to-one into the model type.
            val achievements = achievementRecords.map { achRecord ->
                Achievement(title = achRecord.title, rarity = achRecord.rarity,
                    receivedYesterday = achRecord.receivedYesterday, receivedTotal = achRecord.receivedTotal, imageUrl = achRecord.imageUrl)
            }
            val products = productRecords.map { prodRecord ->
                AddonProduct(title = prodRecord.title, price = prodRecord.price, imgUrl = prodRecord.imageUrl)
            }
            val online = dbAddon.online
            val visits = dbAddon.visits
            val serverSize = dbAddon.serverSize
            val created = dbAddon.createdAt
            val premium = dbAddon.isPremium
            // Arguments are positional, so their order must match FavoriteAddon's constructor.
            FavoriteAddon(kind, title, author, description, url, images, achievements, products, online, visits, serverSize, created, premium)
        }

        addons.addAll(addonsList)
    }
}
