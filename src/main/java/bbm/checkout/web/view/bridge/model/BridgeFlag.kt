package bbm.checkout.web.view.bridge.model

import com.google.gson.annotations.SerializedName

/**
 * Common payload for marking things with a boolean
 */
data class BridgeFlag(@SerializedName("flag")
                      val value: Boolean? = null
)
