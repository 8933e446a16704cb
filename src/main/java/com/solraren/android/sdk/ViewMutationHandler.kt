package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight

internal class ViewMutationHandler(
    private val mutationDetector: ViewTreeState
) : ReplayCollector {

  /**
   * Recycles the stored tree and resets the handler's state.
   */
  override fun clear() {
    mutationDetector.rootView?.let {
      ViewLight.recycleRecursive(it)
    }
    // Nulled after recycling so the next collect reports the whole tree as added instead of
    // diffing recycled nodes.
    mutationDetector.rootView = null
  }

  /**
   * Stops the handler from processing diffs, and makes it ready for re-use.
   */
  override fun stop() {
    mutationDetector.rootView?.let {
      ViewLight.recycleRecursive(it)
    }
    mutationDetector.rootView = null
  }

  /**
   * Updates the handler's internal state, and returns diff operations.
   * @param timestamp when the update was taken.
   * @param currentTreeLight new snapshot.
   *
   * @return a list of operations to perform, which are returned in the desired order.
   */
  override fun drainEvents(
      currentTreeLight: ViewLight,
      timestamp: Long
  ): List<FlutterEvent> {
    // Null on the first call and after clear or stop.
    val oldState: ViewLight? = mutationDetector.rootView
    val mutationEvents = ArrayList<FlutterEvent>()
    // If there's no previous layout, the whole new tree is reported as added.
    // If there IS a previous layout, we diff the two snapshots, & compute diff operations.
    if (oldState == null) {
      mutationEvents.add(
              ViewAddedOp(
                      timestamp,
                      -1L,
                      -1,
                      currentTreeLight
              )
      )
    } else {
      // Diff appends into mutationEvents, so operations keep the order it emits them.
      ViewTreeState.ViewTreeDiffer.diff(oldState, currentTreeLight, timestamp, mutationEvents)
    }
    // Update state here first.
    mutationDetector.rootView = currentTreeLight
    // Recycle previous layout - not needed anymore.
    if (oldState != null) {
      // Recycled only after rootView points at the new tree, so the stored root never holds
      // recycled nodes.
      ViewLight.recycleRecursive(oldState)
    }

    return mutationEvents
  }

}
