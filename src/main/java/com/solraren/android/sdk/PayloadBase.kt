package com.solraren.android.sdk

/** A batch payload being filled with session replay events (see ProtoPayload). */
internal abstract class PayloadBase
