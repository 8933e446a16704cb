package com.velnerix.bbm.app.net.model.guest.atg

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.guest.AtgError
import com.velnerix.bbm.app.net.model.guest.BaseErrorResponse

/**
 * Class representing the error response received from the ATG API.
 *
 * @property errors A list of API errors contained within the response.
 */
class AtgApiErrorResponse(
    @SerializedName("errors")
    override val errors: List<AtgError>?
) : BaseErrorResponse()
