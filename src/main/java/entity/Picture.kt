/*
 * A Room row holding one picture URL for the addon named by addonId.
 */
package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pictures")
class Picture(
    @JvmField val addonId: Long,
    @JvmField val url: String
) {
    @PrimaryKey(autoGenerate = true)
    @JvmField var id: Long? = null
}
