/*
 * Holds a session payload proto builder, which is prepared once at construction, plus an attempt
 * counter; serialize builds the proto and returns its bytes.
 */
package com.solraren.android.sdk

import com.solraren.android.sdk.SessionPayloadProto.SessionPayloadProtoBuilder

internal class ProtoPayload(
    val payload: SessionPayloadProtoBuilder = SessionPayloadProto.newBuilder(),
    timestamp: Long = System.currentTimeMillis()
) : PayloadBase() {

    init {
        payload.prepare()
    }

    var attemptCount: Int = 0

    fun serialize(): ByteArray {
        return payload.build().toByteArray()
    }
}
