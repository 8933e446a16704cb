package bbm.checkout.web.view.bridge.model

import bbm.checkout.web.view.webviewbridge.model.BridgeMessage
import com.google.gson.annotations.SerializedName

/**
 * Bridge message carrying the basket EANs used to request a click and collect store
 */
data class BridgeRequestStoreCncFulfilmentMessage(@SerializedName("payload")
                                                  var payload: Payload? = null) : BridgeMessage() {
    /**
     * A missing "eans" key leaves the list null, so readers must handle null as well as empty.
     */
    data class Payload(@SerializedName("eans")
                       var eans: MutableList<String>? = null)
}
