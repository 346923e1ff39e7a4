/*
 * Simulates loading by adding a fixed amount to a counter on the IO dispatcher and reporting each
 * value and the completion on the main dispatcher. Each call cancels the previous run before
 * starting a new one.
 */
package tools

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProgressBarLoader {
    private var progress = 0
    private var scope = SupervisorJob()

    fun loadProgressBar(
        delay: Long = delayRange.random(),
        step: Int = randomRange.random(),
        onStart: () -> Unit = { },
        onProgress: (Int) -> Unit = { },
        onComplete: () -> Unit = { },
    ) {
        // A step outside 1..99 returns at once without calling any callback, which also keeps the
        // divisions below from dividing by zero.
        if (step !in progressRange) return


        // Restarting stops the previous run, resets progress and uses a fresh job for the new run.
        scope.cancel()
        progress = 0
        scope = SupervisorJob()
        onStart.invoke()

        // Both divisions are integer divisions: a delay of 5000 with a step of 40 gives 125 ms
        // ticks that each add 2, so progress reaches 100 after 50 ticks.
        val progressDelay = delay / step
        // amount added to the progress on each tick
        val progressStep = 100 / step

        CoroutineScope(Dispatchers.Main + scope).launch(Dispatchers.IO) {
            if (progress < 100)
                while (true) {
                    delay(progressDelay)
                    progress += progressStep
                    withContext(Dispatchers.Main) {
                        onProgress.invoke(progress)
                    }
                    // Progress can pass 100 before the loop stops: a step of 3 adds 33 each tick
                    // and reports 33, 66, 99 and then 132.
                    if (progress >= 100) break
                }
            withContext(Dispatchers.Main) {
                onComplete.invoke()
            }
        }
    }

    companion object {
        private val delayRange = 4500L..6500L
        private val randomRange = 35..70
        private val progressRange = 1..99
    }
}
