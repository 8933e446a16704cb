package bbm.checkout.web.view.bridge.model

import bbm.checkout.web.view.webviewbridge.model.BridgeMessage
import com.google.gson.annotations.SerializedName

/**
 * A common store message for the bridge to work with, carrying a store ID
 */
data class BridgeStoreMessage(@SerializedName("payload")
                              var payload: Payload? = null) : BridgeMessage() {
    /**
     * The JSON key is "storeId", so renaming the property does not change the message.
     */
    data class Payload(@SerializedName("storeId")
                       var storeId: String? = null)
}
