/*
 * Dispatches a view event at the scroll point through the owner, and in its callback launches a
 * coroutine on the scope's context. That coroutine runs the scroll calculation and counts views in
 * the owner's previous full snapshot. For ScrollView or NestedScrollView only, it builds a scroll
 * event from the view and its drawn-tracking time and passes it to the state controller.
 */
package com.solraren.android.sdk

import android.graphics.Point
import android.view.View
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollCalculatedContinuation(
    private val scope: CoroutineScope,
    private val owner: ScrollSnapshotCapturer,
    private val view: View,
    private val scrollPoint: Point,
    private val scrollKey: String,
    private val dx: Int,
    private val dy: Int,
    private val calculation: ScrollConfig
) {
    fun run() {
        owner.viewEventDispatcher.dispatchViewEvent(view, scrollPoint.x, scrollPoint.y) {
            CoroutineScope(scope.coroutineContext).launch {
                calculation.invoke()
                // With no previous snapshot the count is 0.
                val viewsCount = calculation.let { owner.previousViewSnapshot?.fullViewSnapshot?.calculateViewCount() ?: 0 }
                when (view) {
                    is NestedScrollView, is ScrollView -> ScrollEventAdapter.from(ViewHierarchyScanner.CapturedView(view, owner.viewDrawnTracking[scrollKey]?.time))
                    else -> null
                }?.let { scrollEvent ->
                    calculation.let { owner.stateController.canDispatchScroll(scrollEvent, viewsCount = viewsCount) }
                }
            }
        }
    }
}
