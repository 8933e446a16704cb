package com.velnerix.bbm.app.domain.model.sort

/**
 * The channel's sort keys for a product search (the request's `sort`), which the search results
 * offer before a search names its own.
 */
class ChannelSortValues : DefaultSortValues {
    override val priceAsc = "price_asc"
    override val priceDesc = "price_desc"
    override val rating = "rating"
    override val relevance = "relevance"
}
