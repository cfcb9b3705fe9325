/*
 * Runs one of two jobs on a ComputableLiveData, sharing its computing and invalid flags: type 0
 * recomputes and posts the value, any other type marks the data stale and schedules that refresh
 * only while observers are active.
 */
package unnamed

import androidx.lifecycle.ComputableLiveData
import java.util.concurrent.atomic.AtomicBoolean

class ComputableRefreshRunnable(
    val computable: ComputableLiveData<Any>,
    val type: Int
) : Runnable {

    override fun run() {
        val obj = computable
        when (type) {
            0 -> {
                var computed: Any? = null
                // The loop repeats if an invalidation arrived after computing was released, so it
                // is not lost.
                do {
                    var didCompute = false
                    // Only the thread that wins this flag computes; others skip.
                    val computing = obj.computing.compareAndSet(false, true)
                    val invalid: AtomicBoolean = obj.invalid
                    if (computing) {
                        try {
                            // Recomputes while invalidations keep arriving; only the last result
                            // is posted.
                            while (invalid.compareAndSet(true, false)) {
                                computed = obj.compute()
                                didCompute = true
                            }
                            if (didCompute) {
                                obj.liveData.postValue(computed)
                            }
                        } finally {
                            obj.computing.set(false)
                        }
                    }
                } while (didCompute && invalid.get())
            }
            else -> {
                val hasActive = obj.liveData.hasActiveObservers()
                // Only the first invalidation schedules work; with no active observers invalid
                // stays true for a later refresh.
                if (obj.invalid.compareAndSet(false, true) && hasActive) {
                    obj.executor.execute(obj.refreshRunnable)
                }
            }
        }
    }
}
