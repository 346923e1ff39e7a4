/*
 * Contract for saving Achievement records and fetching them by a nullable owner id.
 */
package app.data.dao

import entity.Achievement

interface RecordListStore {
    fun save(record: Achievement)
    fun listByOwner(ownerId: Long?): List<Achievement>
}
