/*
 * A bridge message whose JSON "payload" object carries an "eans" list of strings that may be null.
 */
package bbm.checkout.web.view.webviewbridge.model

import com.google.gson.annotations.SerializedName

data class BridgeRequestStoreCncFulfilmentMessage(
  @SerializedName("payload")
  val payload: Payload
) : BridgeMessage() {

  data class Payload(
    @SerializedName("eans")
    val eans: List<String>?
  )
}
