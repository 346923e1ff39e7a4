package model

import data.Repository

/**
 * One addon (a game or a skin) as the feed parses it, the screens show it and the favourites store
 * it. A skin has no stats, achievements or products.
 */
class FavoriteAddon(
    val playState: PlayState,
    val title: String,
    val author: String,
    val description: String?,
    val url: String,
    val images: List<String>,
    val achievements: List<Achievement>,
    val products: List<AddonProduct>,
    val online: String?,
    val visits: String?,
    val serverSize: String?,
    val created: String?,
    premium: Boolean
) {
    /** The mark it was mapped with, lifted once the user holds the subscription (the mapper's own rule). */
    val premium: Boolean = premium
        get() = field && Repository().isEnabled()
}
