/*
 * Carries a name and password, serialized under the keys "Name" and "Password".
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

data class PasswordAuthorization(
    @SerializedName("Name") val name: String,
    @SerializedName("Password") val password: String
)
