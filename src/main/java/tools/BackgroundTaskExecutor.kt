/*
 * Runs a suspending task on the IO dispatcher, then invokes the callback on the main dispatcher,
 * with every launch a child of the shared SupervisorJob.
 */
package tools

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackgroundTaskExecutor {
    val scope = SupervisorJob()

    fun executeBackgroundTask(task: suspend () -> Unit, callback: () -> Unit) {
        CoroutineScope(Dispatchers.Main + scope).launch(Dispatchers.IO) {
            task()
            // Reached only if the task returns normally, so a thrown exception skips the callback.
            withContext(Dispatchers.Main) {
                callback.invoke()
            }
        }
    }
}
