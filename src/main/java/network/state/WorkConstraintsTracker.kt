/*
 * Combines several constraint controllers and reports which work specs have no outstanding
 * constraint to an optional listener. Callers hand in specs through addAll, which has every
 * controller track them and attach this object as their listener. The controllers then call back
 * through notifyConstraintsMet or notifyConstraintsUnmet. Every public operation locks one private
 * monitor, so tracking, reset and the per-spec checks do not interleave.
 */
package network.state

import androidx.work.Logger
import controllers.BatteryChargingController
import controllers.BatteryNotLowController
import controllers.ConstraintController
import controllers.NetworkConnectedController
import controllers.NetworkMeteredController
import controllers.NetworkNotRoamingController
import controllers.NetworkUnmeteredController
import controllers.StorageNotLowController
import model.WorkSpec
import trackers.ConstraintTrackers

class WorkConstraintsTracker(
    private val mListener: ListObserver?,
    constraintControllers: Array<ConstraintController>
) : ConstraintController.ConstraintControllerListener, ResettableCollector{

    private
    val mConstraintControllers: Array<ConstraintController>

    private val mLock: Any

    init {
        mConstraintControllers = constraintControllers
        mLock = Any()
    }

    /**
     * Four of the seven controllers share the tracker returned by trackers.c().
     */
    constructor(trackers: ConstraintTrackers, listener: ListObserver?) : this(
        listener,
        arrayOf(
            BatteryChargingController(
                trackers.a()
            ),
            BatteryNotLowController(
                trackers.b()
            ),
            StorageNotLowController(
                trackers.d()
            ),
            NetworkConnectedController(
                trackers.c()
            ),
            NetworkMeteredController(
                trackers.c()
            ),
            NetworkNotRoamingController(
                trackers.c()
            ),
            NetworkUnmeteredController(
                trackers.c()
            )
        )
    )

    /**
     * Each spec is forwarded only if isUnconstrained finds that no controller blocks it. That
     * check takes the same lock again, which Kotlin's synchronized allows because JVM monitors are
     * reentrant.
     */
    override fun notifyConstraintsMet(workSpecs: List<WorkSpec>) {
        synchronized(mLock) {
            val eligibleWorkSpecs: MutableList<WorkSpec> = mutableListOf()
            for (sp in workSpecs) {
                if (isUnconstrained(sp.id)) {
                    eligibleWorkSpecs.add(sp)
                }
            }
            for (sp in eligibleWorkSpecs) {
                Logger.get().a(WorkConstraintsLogTag.logTag, "Constraints met for $sp")
            }
            mListener?.onListUpdated(eligibleWorkSpecs)
        }
    }

    override fun notifyConstraintsUnmet(workSpecs: List<WorkSpec>) {
        synchronized(mLock) {
            // The unmet spec list is passed on unfiltered.
            mListener?.onListLoaded(workSpecs)
        }
    }

    /**
     * Stops at the first controller that constrains the id, logging its class name. It returns
     * true when none does, including when the controller array is empty.
     */
    fun isUnconstrained(workSpecId: String): Boolean {
        synchronized(mLock) {
            for (controller in mConstraintControllers) {
                if (controller.isConstrained(workSpecId)) {
                    Logger.get().a(
                        WorkConstraintsLogTag.logTag, "Work " +
                                workSpecId +
                                " constrained by " +
                                controller.javaClass.simpleName
                    )
                    return false
                }
            }
        }
        return true
    }

    /**
     * Every controller tracks the same iterable. Listeners are attached again only after all of
     * the track calls have finished.
     */
    override fun addAll(workSpecs: Iterable<WorkSpec>) {
        synchronized(mLock) {
            // Listeners are detached while the tracked work specs are replaced.
            for (constraintController in mConstraintControllers) {
                constraintController.setListener(null)
            }
            for (constraintController in mConstraintControllers) {
                constraintController.track(workSpecs)
            }
            for (constraintController in mConstraintControllers) {
                constraintController.setListener(this)
            }
        }
    }

    override fun reset() {
        synchronized(mLock) {
            for (constraintController in mConstraintControllers) {
                constraintController.reset()
            }
        }
    }

}
