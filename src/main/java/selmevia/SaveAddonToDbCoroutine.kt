/*
 * Writes one FavoriteAddon to the database. The addon row goes first, followed by one row per
 * picture, achievement and product, each linked to the addon by the id found through its url.
 * Optional text fields that are null are written as empty strings. Child rows are saved one at a
 * time, and each save repeats the id lookup.
 */
package selmevia

import entity.Achievement
import entity.Addon
import entity.Picture
import entity.Product
import model.Achievement as AddonAchievement
import model.AddonProduct
import model.FavoriteAddon
import net.qualenix.realneed.db.AppDatabase

class SaveAddonToDbCoroutine(private val manager: SelmeViaManager,
                             private val addon: FavoriteAddon) {
    /**
     * The addon row must be stored first, because each child row needs the row id that idOf finds
     * by url.
     */
    suspend operator fun invoke() {
        val db: AppDatabase =
            AppDatabase.getDatabase(manager.context)

        // The playState enum name is stored as the row's type, which the loader turns back into a
        // PlayState with valueOf.
        db.addonDao().store(
            Addon(
                addon.playState.name,
                addon.title,
                addon.author,
                addon.description ?: "",
                addon.url,
                addon.online ?: "",
                addon.visits ?: "",
                addon.serverSize ?: "",
                addon.created ?: "",
                addon.premium))

        // idOf runs once per picture, so an addon with five images looks up the same id five
        // times.
        addon.images.forEach { picture: String ->
            AppDatabase.getDatabase(manager.context).pictureDao()
                .save(Picture(manager.imageMapper.context
                                    .let { AppDatabase.getDatabase(it).addonDao().idOf(addon.url) },
                            picture
            ))
        }


        // Achievement rows copy the model's fields, and null yesterday or total counts become
        // empty strings.
        addon.achievements.forEach { achievement: AddonAchievement ->
            AppDatabase.getDatabase(manager.context).achievementDao()
                .save(Achievement(manager.achievementMapper.context
                                    .let { AppDatabase.getDatabase(it).addonDao().idOf(addon.url) },
                                    achievement.title,
                                    achievement.rarity,
                                    achievement.receivedYesterday ?: "",
                                    achievement.receivedTotal ?: "",
                                    achievement.imageUrl
        ))
        }



        // If two addons share a url, children may attach to the wrong addon row, since
        // only url is used to find it.
        addon.products.forEach { product: AddonProduct ->
            AppDatabase.getDatabase(manager.context).productDao()
                .save(Product(manager.productMapper.context
                                    .let { AppDatabase.getDatabase(it).addonDao().idOf(addon.url) },
                    product.title,
                    product.price,
                    product.imgUrl
                ))
        }
    }
}
