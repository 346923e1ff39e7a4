package tools

import model.FavoriteAddon

// This is public object
object PendingTaskHolder {
    /**
     * Callbacks awaiting a favorites list; shared, unsynchronized, process-wide mutable state.
     */
    val pendingTasks = mutableListOf<((List<FavoriteAddon>) -> Unit)>()
}
