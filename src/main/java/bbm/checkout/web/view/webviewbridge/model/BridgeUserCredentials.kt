/*
 * Holds an email and a password read from the JSON "userEmail" and "userPassword" fields, each
 * null when absent.
 */
package bbm.checkout.web.view.webviewbridge.model

import com.google.gson.annotations.SerializedName

data class BridgeUserCredentials (
    @SerializedName("userEmail")
    val userEmail: String? = null,
    @SerializedName("userPassword")
    val userPassword: String? = null
)
