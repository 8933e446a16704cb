package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight

/**
 * A view added to the screen with its whole subtree, under [parentId] at [indexInParent] (-1 and -1
 * for the first tree of a screen). The tree is mapped at once: its ViewLight nodes go back to the
 * pool after the next frame.
 */
internal class ViewAddedOp(
    timestamp: Long,
    private val parentId: Long,
    private val indexInParent: Int,
    viewLight: ViewLight,
) : FlutterEvent() {

    private val recording: RecordingProto = ViewLightMapper.toRecordingProto(viewLight)

    init {
        this.timestamp = timestamp
        uuid = viewLight.recordingId.toLong()
    }

    override fun toProto(): SessionReplayEventProto =
        SessionReplayEventProto.newBuilder()
            .setViewAdded(
                ViewAddedProto.newBuilder()
                    .setTimestamp(timestamp)
                    .setParentId(parentId)
                    .setIndexInParent(indexInParent)
                    .setRecording(recording)
                    .build(),
            )
            .build()
}
