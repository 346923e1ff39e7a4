/*
 * Contract for saving Product entries and fetching them by a nullable owner id.
 */
package app.data.dao

import entity.Product

interface SeriesListStore {
    fun save(product: Product)
    fun listByOwner(ownerId: Long?): List<Product>
}
