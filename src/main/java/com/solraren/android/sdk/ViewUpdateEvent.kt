/*
 * Captures a view update as a uuid, a timestamp and a proto form of the ViewLight, converted once
 * in the constructor. toProto wraps these in a ViewUpdateItem and sets it as the view update of a
 * new SessionReplayEventProto. toString prints that proto.
 */
package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight

internal class ViewUpdateEvent(
    uuid: Long,
    timeStamp: Long,
    updateViewLight: ViewLight,
) : FlutterEvent() {
    private val timestamp: Long
    private val viewState: ViewLightProto

    init {
        // uuid is a property inherited from FlutterEvent, so it is assigned here and not passed to
        // the superclass constructor.
        this.uuid = uuid
        timestamp = timeStamp
        viewState = ViewLightMapper.toViewProto(updateViewLight)
    }

    override fun toProto(): SessionReplayEventProto {
        val sessionReplayEventProtoBuilder = SessionReplayEventProto.newBuilder()
        val viewDeltaUpdateItemBuilder = ViewUpdateItem.newBuilder()
        viewDeltaUpdateItemBuilder.setUuid(uuid)
        viewDeltaUpdateItemBuilder.setTimestamp(timestamp)
        viewDeltaUpdateItemBuilder.setViewState(viewState)
        val viewUpdateItem: ViewUpdateItem = viewDeltaUpdateItemBuilder.build()
        sessionReplayEventProtoBuilder.setViewUpdate(viewUpdateItem)
        return sessionReplayEventProtoBuilder.build()
    }

    /**
     * Rebuilds both protos on every call; nothing is cached.
     */
    override fun toString(): String = toProto().toString()
}
