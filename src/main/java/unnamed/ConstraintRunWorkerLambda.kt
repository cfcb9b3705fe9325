/*
 * Suspending extension that runs ConstraintTrackingWorker's static `_access$runWorker` on this
 * worker with the given delegate worker, constraints tracker and spec, and returns its result.
 */
package unnamed

import androidx.work.ListenableWorker
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker

suspend fun ConstraintTrackingWorker.constraintRunWorkerLambda(
   worker: ListenableWorker,
   tracker: WorkConstraintsTracker,
   spec: WorkSpec
): Any? {
   return ConstraintTrackingWorker.`_access$runWorker`(this, worker, tracker, spec)
}
