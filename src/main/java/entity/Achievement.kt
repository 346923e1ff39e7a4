/*
 * A Room row of one achievement, tied to its addon's row by addonId; the nullable id lets SQLite
 * assign the key on insert.
 */
package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "achievements")
class Achievement(
    @JvmField val addonId: Long,
    @JvmField val title: String,
    @JvmField val rarity: String,
    @JvmField val receivedYesterday: String?,
    @JvmField val receivedTotal: String?,
    @JvmField val imageUrl: String?
) {
    @PrimaryKey(autoGenerate = true)
    @JvmField var id: Long? = null
}
