package com.solraren.android.sdk

/**
 * A view (and with it its subtree) gone from the screen.
 */
internal class ViewRemovedOp(timestamp: Long, recordingId: Long) : FlutterEvent() {

    init {
        this.timestamp = timestamp
        uuid = recordingId
    }

    override fun toProto(): SessionReplayEventProto =
        SessionReplayEventProto.newBuilder()
            .setViewRemoved(ViewRemovedProto.newBuilder().setTimestamp(timestamp).setRecordingId(uuid).build())
            .build()
}
