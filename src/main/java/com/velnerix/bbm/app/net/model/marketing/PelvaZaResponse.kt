/*
 * Gson model for a marketing response shaped as data holding type, id and attributes; the
 * attributes carry introduction and summary texts, two version ids and a list of channels that
 * repeat the same id-plus-attributes nesting.
 */
package com.velnerix.bbm.app.net.model.marketing

import com.google.gson.annotations.SerializedName

data class PelvaZaResponse(
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("type")
        val type: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("attributes")
        val attributes: Attributes
    ) {
        data class Attributes(
            @SerializedName("introductionText")
            val introductionText: String,
            @SerializedName("channels")
            val channels: List<Channel>,
            @SerializedName("summaryText")
            val summaryText: String,
            @SerializedName("channelsVersionId")
            val channelVersionId: String,
            @SerializedName("privacyNoticeVersionId")
            val privacyNoticeVersionId: String
        ) {
            data class Channel(
                @SerializedName("id")
                val id: String,
                @SerializedName("attributes")
                val attributes: ChannelAttributes
            ) {
                data class ChannelAttributes(
                    @SerializedName("label")
                    val label: String
                ) {
                    /**
                     * Replaces the generated toString, so the output reads Attributes(label=...)
                     * instead of ChannelAttributes(label=...).
                     */
                    override fun toString(): String = "Attributes(label=$label)"
                }
            }
        }
    }
}
