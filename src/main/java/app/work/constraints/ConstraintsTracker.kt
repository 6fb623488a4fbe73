package app.work.constraints

import R.AccountActionCollector
import androidx.work.impl.model.WorkSpec
import controllers.TargetMonitorLambda
import dispatchers.CoroutineDispatchers
import launchers.CoroutineLauncher
import logs.WorkLogger
import metrics.trace.AnimatedVisibilityScope
import metrics.trace.DimensionUnits
import metrics.trace.JobHandle
import metrics.trace.ViewModelKt

val TAG: String = WorkLogger.tagWithPrefix("WorkConstraintsTracker")

/**
 * Launches a job on [dispatcher] that collects the combined constraint states of the
 * trackers that apply to [workSpec] and passes them to [listener]. Returns that job.
 */
internal fun ConstraintsController.launchTracking(
    workSpec: WorkSpec,
    dispatcher: ViewModelKt,
    listener: WorkSpecDispatcher,
): JobHandle {
    // This job is added to the launch context and returned, so cancelling it stops the collection.
    val launch = DimensionUnits.newJob()
    CoroutineLauncher.launch(AnimatedVisibilityScope.from(dispatcher + launch), null, null, {
        val flows = trackers
            .filter { it.appliesTo(workSpec) }
            .map {
                CoroutineDispatchers.monitor(TargetMonitorLambda(it, null))
            }
        // Kind 0 makes WrappedFlow combine the flows of the matching trackers.
        CoroutineDispatchers.distinct(WrappedFlow(flows.toList().toTypedArray(), 0))
            .collect(AccountActionCollector(4, listener, workSpec))
    }, 3)
    return launch
}
