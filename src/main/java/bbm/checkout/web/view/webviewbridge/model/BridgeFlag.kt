/*
 * Gson reads the JSON "flag" field into value, which stays null when absent.
 */
package bbm.checkout.web.view.webviewbridge.model

import com.google.gson.annotations.SerializedName

data class BridgeFlag (
  @SerializedName("flag")
  val value: Boolean? = null
)
