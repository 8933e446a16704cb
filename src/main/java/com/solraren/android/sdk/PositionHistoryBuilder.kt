package com.solraren.android.sdk

/**
 * Builder for Position History events that accumulates timestamps,
 * x positions, and y positions and builds them into a proto event.
 */
class PositionHistoryBuilder : FlutterEvent() {

    /**
     * The three lists are sent as separate proto fields in insertion order; toProto checks no
     * lengths, so callers append to all three together.
     */
    val unixTimestamps = mutableListOf<Long>()
    val xPositions = mutableListOf<Int>()
    val yPositions = mutableListOf<Int>()

    override fun toProto() =
        SessionReplayEventProto.newBuilder()
            .setPositionHistory(
                PositionHistoryProto
                    .newBuilder()
                    .addAllUnixTimestampsMs(unixTimestamps)
                    .addAllXPositions(xPositions)
                    .addAllYPositions(yPositions)
                    .build(),
            ).build()
}
