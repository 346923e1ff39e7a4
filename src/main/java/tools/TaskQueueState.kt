package tools

import model.FavoriteAddon

object TaskQueueState {
    /**
     * The addon the user opened last, null until one is; queue holds the addons the feed loaded.
     */
    var selectedAddon: FavoriteAddon? = null
    val queue = mutableListOf<FavoriteAddon>()
}
