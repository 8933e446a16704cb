/*
 * Channel kinds, with two lookups that return DEFAULT instead of throwing on unknown input.
 */
package com.velnerix.bbm.app.domain.model.marketingChannel

enum class MarketingChannelId {

    EMAIL,
    SMS, //contact by Text Message
    PHONE, //contact by Phone Call
    POST, //contact by Post
    DEFAULT;

    companion object {
        /**
         * Matching is exact and case-sensitive, so "email" yields DEFAULT.
         */
        fun toMarketingChannelId(name: String) = try {
            MarketingChannelId.valueOf(name)
        } catch (e: IllegalArgumentException) {
            MarketingChannelId.DEFAULT
        }

        /**
         * Ordinals follow declaration order, so 1 gives SMS and 7 or -1 gives DEFAULT. Reordering
         * the constants changes these results.
         */
        fun toMarketingChannelId(ordinal: Int) = try {
            MarketingChannelId.values()[ordinal]
        } catch (e: IndexOutOfBoundsException) {
            MarketingChannelId.DEFAULT
        }
    }
}
