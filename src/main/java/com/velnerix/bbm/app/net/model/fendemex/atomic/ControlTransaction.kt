/*
 * Wraps a single PasswordAuthorization, which is non-nullable and has no default value.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

data class ControlTransaction(
    @SerializedName("PasswordAuthorization")
    val passwordAuthorization: PasswordAuthorization
)
