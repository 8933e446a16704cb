package com.velnerix.bbm.app.net.model.guest.channel

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.guest.AtgError
import com.velnerix.bbm.app.net.model.guest.BaseErrorResponse

/**
 * Convenience class for handling error responses from the channel API
 *
 * @property meta Meta data as returned by the channel API
 */
class ChannelApiErrorResponse(
    @SerializedName("meta")
    val meta : Meta?
) : BaseErrorResponse() {

    /**
     * Error list sourced from the warnings in the meta data
     */
    override fun getErrors(): List<AtgError>? = meta?.warnings

    /**
     * Convenience class for storing meta data from the channel API
     *
     * @property warnings Warning list in a form of an [AtgError] list
     */
    data class Meta(
        @SerializedName("warnings")
        val warnings: List<AtgError>
    )
}
