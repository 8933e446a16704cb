/*
 * A bridge message whose payload, and the "storeId" string inside it, may each be null.
 */
package bbm.checkout.web.view.webviewbridge.model

import com.google.gson.annotations.SerializedName

data class BridgeStoreMessage(
  @SerializedName("payload")
  val payload: Payload?
) : BridgeMessage() {

  data class Payload(
    @SerializedName("storeId")
    val storeId: String?
  )
}
