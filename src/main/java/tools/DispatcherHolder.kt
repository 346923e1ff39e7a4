/*
 * Holds one global, mutable coroutine dispatcher that stays null until assigned.
 */
package tools

import kotlinx.coroutines.CoroutineDispatcher as TaskDispatcher

object DispatcherHolder {
    var dispatcher: TaskDispatcher? = null
}
