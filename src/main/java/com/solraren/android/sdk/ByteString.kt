package com.solraren.android.sdk

/** The protobuf runtime's byte string, which the SDK's protos take for their bytes fields. */
internal typealias ByteString = com.google.protobuf.ByteString
