package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A saved addon's row; its id is the row id that the pictures, achievements and products point to.
 */
@Entity(tableName = "addons")
class Addon(
    @JvmField val type: String,
    @JvmField val title: String,
    @JvmField val author: String,
    @JvmField val description: String?,
    @JvmField val url: String,
    @JvmField val online: String?,
    @JvmField val visits: String?,
    @JvmField val serverSize: String?,
    @JvmField val createdAt: String?,
    @JvmField val isPremium: Boolean
) {
    /**
     * Null before insert, so SQLite assigns it. type holds the PlayState's name; isPremium is
     * stored as an integer.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField var id: Long? = null
}
