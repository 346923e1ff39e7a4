package tools

import dispatch.TaskDispatcher

object DispatcherHolder {
    /**
     * Null until assigned; callers must handle the unset case.
     */
    var dispatcher: TaskDispatcher? = null
}
