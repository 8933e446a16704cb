/*
 * Runs a WorkManager WorkSpec that needs battery-not-low or storage-not-low through
 * ConstraintTrackingWorker, which keeps the real worker class name in its input.
 * applyPreApi26Workaround does this only below API 26.
 */
package app.network

import android.os.Build
import androidx.work.Data
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.impl.model.WorkSpec

// Hands the work to ConstraintTrackingWorker when its constraints have to be tracked in-process.
internal fun withConstraintTrackerWorker(spec: WorkSpec): WorkSpec {
    val constraints = spec.constraints
    val existingWorkerClassName = spec.workerClassName
    // A spec already run by ConstraintTrackingWorker is left alone, so a second wrap cannot
    // overwrite the stored class name.
    val needConstraintTracker =
        !existingWorkerClassName.equals(ConstraintTrackingWorker::class.java.name) &&
                (constraints.requiresBatteryNotLow() || constraints.requiresStorageNotLow())
    // The copy keeps every other field, and the new input holds the original entries plus the
    // original class name under the tracker's argument key.
    return if (needConstraintTracker) spec.copy(
        workerClassName = ConstraintTrackingWorker::class.java.name,
        input = Data.Builder()
            .putAll(spec.input)
            .putString(
                "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME",
                existingWorkerClassName
            )
            .build()
    )
    else spec
}

internal fun applyPreApi26Workaround(schedulers: List<*>, spec: WorkSpec): WorkSpec =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) withConstraintTrackerWorker(spec)
    else spec
