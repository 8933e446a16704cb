package app.network

import android.os.Build
import androidx.work.Data
import androidx.work.impl.workers.ConstraintTrackingWorker
import j1.v_2

// Hands the work to ConstraintTrackingWorker when its constraints have to be tracked in-process.
internal fun withConstraintTrackerWorker(spec: v_2): v_2 {
    val constraints = spec.j
    val existingWorkerClassName = spec.c
    // Skipping specs already on the tracker stops a second wrap from storing the tracker's own
    // class name as the target.
    val needConstraintTracker =
        !existingWorkerClassName.equals(ConstraintTrackingWorker::class.java.name) &&
                (constraints.f() || constraints.i())
    return if (needConstraintTracker) spec.copy(
        c = ConstraintTrackingWorker::class.java.name,
        e = Data.Builder()
            .putAll(spec.e)
            .putString(
                "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME",
                existingWorkerClassName
            )
            .build()
    )
    else spec
}

/**
 * Below API 26 every spec goes through the wrap check; from API 26 on it is returned unchanged.
 */
internal fun applyPreApi26Workaround(schedulers: List<*>, spec: v_2): v_2 =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) withConstraintTrackerWorker(spec)
    else spec
