package model

/**
 * The addon's kind: ONLINE is a game, with stats, products and achievements; BROKEN is a skin,
 * which has none. Stored by name.
 */
enum class PlayState {
    /**
     * Renaming a constant changes the name stored for new rows.
     */
    ONLINE,
    BROKEN
}
