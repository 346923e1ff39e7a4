package tools

import model.FavoriteAddon

object TaskQueueState {
    /**
     * Null when no task is running; queue holds the waiting ones.
     */
    var currentTask: FavoriteAddon? = null
    val queue = mutableListOf<FavoriteAddon>()
}
