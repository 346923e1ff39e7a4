/*
 * Contract for saving Picture entries and fetching them by a nullable owner id.
 */
package app.data.dao

import entity.Picture

interface BatchListStore {
    fun save(picture: Picture)
    fun listByOwner(ownerId: Long?): List<Picture>
}
