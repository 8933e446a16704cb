/*
 * Gson target for the login reply, reading the Rts object found under the "CTLLogInResponse" key.
 */
package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName

data class LoginResponse(
                         @SerializedName("CTLLogInResponse")
                         val loginResponse: com.velnerix.bbm.app.net.model.fendemex.atomic.Rts)
