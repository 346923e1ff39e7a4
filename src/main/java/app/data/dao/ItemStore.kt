/*
 * Contract for storing Addon entries, checking names, resolving a name to an id, and removing by
 * id.
 */
package app.data.dao

import entity.Addon

interface ItemStore {
    fun store(item: Addon)
    fun loadAll(): List<Addon>
    fun contains(name: String): Boolean
    fun idOf(name: String): Long
    fun removeById(id: Long?)
}
