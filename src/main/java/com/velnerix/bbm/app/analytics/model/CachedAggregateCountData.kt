package com.velnerix.bbm.app.analytics.model

/**
 * Counts over the products a result list has shown: products by price kind (domain, reference,
 * regular) and products in all, first-party and third-party (marketplace).
 */
data class CachedAggregateCountData(
    val domainPriceCount: Int = 0,
    val spRefPriceCount: Int = 0,
    val regPriceCount: Int = 0,
    val totalCount: Int = 0,
    val firstPartyCount: Int = 0,
    val thirdPartyCount: Int = 0,
)
