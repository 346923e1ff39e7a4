package selmevia

import entities.Achievement
import entities.Addon
import entities.Picture
import entities.Product
import model.AddonAchievement
import model.AddonProduct
import model.FavoriteAddon
import net.qualenix.realneed.db.AppDatabase

class SaveAddonToDbCoroutine(private val manager: SelmeViaManager,
                             private val addon: FavoriteAddon) {
    /**
     * The addon row must be stored first, because each child row needs the row id that idOf finds
     * by description.
     */
    suspend operator fun invoke() {
        val db: AppDatabase =
            AppDatabase.getDatabase(manager.context)

        // Null optional text fields are stored as empty strings, so they come back as "" rather
        // than null on load.
        db.addonDao().store(
            Addon(
                addon.provider.name,
                addon.id,
                addon.name,
                addon.summary ?: "",
                addon.description,
                addon.bookmarkText ?: "",
                addon.bookmarkUrl ?: "",
                addon.bookmarkImage ?: "",
                addon.type ?: "",
                addon.since))

        // idOf is called again for every picture, achievement and product instead of once.
        addon.picList.forEach { picture: String ->
            AppDatabase.getDatabase(manager.context).pictureDao()
                .save(Picture(manager.imageMapper.context
                                    .let { AppDatabase.getDatabase(it).addonDao().idOf(addon.description) },
                            picture
            ))
        }


        // Achievements with no thumbnail or date are saved with empty strings in those columns.
        addon.achievements.forEach { achievement: AddonAchievement ->
            AppDatabase.getDatabase(manager.context).achievementDao()
                .save(Achievement(manager.achievementMapper.context
                                    .let { AppDatabase.getDatabase(it).addonDao().idOf(addon.description) },
                                    achievement.name,
                                    achievement.description,
                                    achievement.thumbPictureInfo ?: "",
                                    achievement.achievedAt ?: "",
                                    achievement.higherScore
        ))
        }



        // If two addons share a description, children may attach to the wrong addon row, since
        // only description is used to find it.
        addon.products.forEach { product: AddonProduct ->
            AppDatabase.getDatabase(manager.context).productDao()
                .save(Product(manager.productMapper.context
                                    .let { AppDatabase.getDatabase(it).addonDao().idOf(addon.description) },
                    product.name,
                    product.code,
                    product.currentPrice
                ))
        }
    }
}
