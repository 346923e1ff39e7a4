/*
 * A Room row of one store product, with an integer price, belonging to the addon named by addonId.
 */
package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "products")
class Product(
    @JvmField val addonId: Long,
    @JvmField val title: String,
    @JvmField val price: Int,
    @JvmField val imageUrl: String?
) {
    @PrimaryKey(autoGenerate = true)
    @JvmField var id: Long? = null
}
