package com.velnerix.bbm.app.net.model.guest.atg

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.guest.AtgError
import com.velnerix.bbm.app.net.model.guest.BaseErrorResponse
import com.velnerix.bbm.app.utils.JsonUtils

/**
 * This class is utilised to convert the 'error_description' chunk within the
 * error response when an attempt to log in fails
 *
 * @property errorDescription A raw error description
 */
class AtgLoginErrorResponse(
    @SerializedName("error_description")
    private val errorDescription: String?
) : BaseErrorResponse() {

    /**
     * Nested error representation if one can be extracted
     */
    private val nestedError: String?
        get() = errorDescription?.removePrefix(DESCRIPTION_BASE)

    /**
     * ATG errors extracted from the nested login error
     */
    override fun getErrors(): List<AtgError>? =
        (JsonUtils.fromJson2(nestedError, AtgApiErrorResponse::class.java) as AtgApiErrorResponse?)?.errors

    private companion object {
        /**
         * removePrefix returns the description unchanged when it doesn't start with this exact
         * text, so the whole string then goes to the JSON parse. Trailing text after the colon is
         * kept.
         */
        const val DESCRIPTION_BASE = "ATG Login failed:"
    }
}
