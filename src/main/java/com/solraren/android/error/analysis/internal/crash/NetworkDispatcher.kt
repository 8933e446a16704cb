package com.solraren.android.error.analysis.internal.crash

import com.solraren.android.sdk.Uploader

/** Posts one serialised report (protobuf) to an endpoint; only a 2xx answer counts as sent. */
internal class NetworkDispatcher(private val uploader: Uploader = Uploader()) {

  fun send(endpoint: String, body: ByteArray): Boolean =
    uploader.upload(endpoint, body, Uploader.PROTOBUF)
}
