/*
 * A suspend lambda over a BlockRunner. When invoked, it waits the runner's timeout and then acts
 * on the runner's job and LiveData.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.BlockRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Cancels the running block once the timeout passes without active observers.
internal class BlockRunnerCancelLambda(
    private val runner: BlockRunner<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val timeout = runner.timeoutInMs
        delay(timeout)
        // The observer check runs after the delay, so an observer that arrives during the wait
        // keeps the job running.
        if (!runner.liveData.hasActiveObservers()) {
            runner.runningJob?.cancel()
            runner.runningJob = null
        }
    }
}
