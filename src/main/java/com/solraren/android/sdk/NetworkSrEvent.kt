/*
 * Wraps a NetworkEvent as a ProtoEvent so it can be serialized into a session replay event. The
 * constructor copies the event's timestamp into the inherited timestamp, and equality and hashing
 * depend on the wrapped event alone. toProto builds a NetworkEventProto from the event's fields
 * and nests it in a new SessionReplayEventProto.
 */
package com.solraren.android.sdk

import com.solraren.android.common.error.analysis.NetworkEvent

/**
 * Protobuf implementation of [NetworkEvent]
 */
internal class NetworkSrEvent(val event: NetworkEvent) : ProtoEvent() {
    init {
        timestamp = event.timestampMs
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkSrEvent) return false
        if (event != other.event) return false
        return true
    }

    override fun hashCode(): Int {
        return event.hashCode()
    }

    override fun toString(): String {
        return "NetworkSrEvent(event=$event)"
    }

    override fun toProto(): SessionReplayEventProto {
        val sessionReplayEvent = SessionReplayEventProto.newBuilder()
        val networkEvent = NetworkEventProto.newBuilder()
        networkEvent.timestampMs = event.timestampMs
        networkEvent.httpMethod = event.httpMethod
        networkEvent.url = event.url
        networkEvent.statusCode = event.statusCode
        networkEvent.responseTime = event.responseTime
        networkEvent.requestTime = event.requestTime
        networkEvent.source = event.source
        // Each nullable field is set only when present; an absent one keeps the builder's default,
        // so in the proto a null field looks the same as an empty one.
        event.standardRequestHeaders?.let { it ->
            networkEvent.putAllStandardRequestHeaders(it)
        }
        event.standardResponseHeaders?.let { it ->
            networkEvent.putAllStandardResponseHeaders(it)
        }
        // ByteString.copyFrom copies the whole array (offset 0, length size), so later changes to
        // the event's array do not reach the built proto.
        event.customRequestHeaders?.let {
            networkEvent.customRequestHeaders = ByteString.copyFrom(it, 0, it.size)
        }
        event.customResponseHeaders?.let {
            networkEvent.customResponseHeaders = ByteString.copyFrom(it, 0, it.size)
        }
        event.queryParameters?.let {
            networkEvent.queryParameters = ByteString.copyFrom(it, 0, it.size)
        }
        event.initializationVector?.let {
            networkEvent.initializationVector = ByteString.copyFrom(it, 0, it.size)
        }
        event.requestBody?.let {
            networkEvent.requestBody = ByteString.copyFrom(it, 0, it.size)
        }
        event.responseBody?.let {
            networkEvent.responseBody = ByteString.copyFrom(it, 0, it.size)
        }
        event.encryptedSymmetricKey?.let {
            networkEvent.encryptedSymmetricKey = ByteString.copyFrom(it, 0, it.size)
        }

        // The key id is converted with toLong before it is set on the builder.
        event.encryptionPublicKeyId?.let {
            networkEvent.setEncryptionPublicKeyId(it.toLong())
        }

        sessionReplayEvent.networkEvent = networkEvent.build()
        return sessionReplayEvent.build()
    }
}
