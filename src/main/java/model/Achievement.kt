/*
 * An achievement of a game as the screens show it; the counts and picture may be absent.
 */
package model

class Achievement(
    val title: String,
    val rarity: String,
    val receivedYesterday: String?,
    val receivedTotal: String?,
    val imageUrl: String?
)
