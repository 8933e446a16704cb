/*
 * Holds an email and password pair that Gson maps to the userEmail and userPassword keys; both
 * default to null.
 */
package bbm.checkout.web.view.bridge.model

import com.google.gson.annotations.SerializedName

data class BridgeUserCredentials(@SerializedName("userEmail")
                                 val userEmail: String? = null,
                                 @SerializedName("userPassword")
                                 val userPassword: String? = null
)
