package com.solraren.android.sdk

import android.util.SparseArray
import androidx.core.util.Consumer
import com.solraren.android.common.features.logging.Logger

/**
 * Turns a detected gesture into its event: a tap (unresponsive when no view there reacts to
 * clicks), a long press, or a slow or fast swipe with its direction, each with the target view's
 * path, and hands the event's builder on.
 */
internal class GestureProcessor(
    private val eventsBuildersFactory: EventsBuildersFactory,
    private val eventConsumer: Consumer<GestureEvent.EventBuilder<out GestureEvent>>,
) : TouchGestureDetector.GestureListener {

    /**
     * The session replay's processor (TouchGestureTracker): it only keeps the touch positions of
     * the gestures under way; its events would go, like the SDK's own, to the analytics events.
     */
    constructor() : this(
        EventsBuildersFactory(SdkInstance.preferencesStore, ScreenStateStore()),
        Consumer { builder -> SdkInstance.eventSink.accept(builder.build()) },
    )

    @JvmField
    val logger = Logger("GestureProcessor")

    /** The positions of each pointer of the gesture under way, by pointer id (session replay). */
    var positionHistories: SparseArray<PositionHistoryBuilder> = SparseArray()

    fun process(result: GestureResult) {
        val path = result.view?.path.orEmpty()
        val builder = eventsBuildersFactory.create(result.type)
        when (builder) {
            is UnresponsiveTapEvent.UnresponsiveTapEventBuilder -> {
                builder.path = path
                builder.unresponsive = result.fallback
            }
            is LongPressEvent.LongPressEventBuilder -> builder.path = path
            is SwipeSlowEvent.SwipeSlowBuilder -> {
                builder.path = path
                builder.directionCode = result.direction
            }
            is FastSwipeEvent.FastSwipeEventBuilder -> {
                builder.path = path
                builder.direction = result.direction
                builder.velocity = result.velocity.toInt()
                builder.distance = result.distance.toInt()
            }
        }
        eventConsumer.accept(builder)
    }
}
