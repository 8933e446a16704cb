/*
 * Wraps a Gson-parsed response made of an ARTSHeader, a PosLog and BusinessError entries.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

/**
 * Each part is nullable and defaults to null, so callers check before use.
 */
data class Rts(@SerializedName("ARTSHeader") val aRTSHeader: ARTSHeader? = null,
               @SerializedName("POSLog") val posLog: PosLog? = null,
               @SerializedName("BusinessError") val businessError: ArrayList<BusinessError>? = null)
