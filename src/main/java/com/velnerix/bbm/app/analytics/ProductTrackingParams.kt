/*
 * Builds the string-keyed product parameter maps that analytics events carry: display counts split
 * into first-party and marketplace products, delivery and click-and-collect availability, list
 * positions, ratings, page type and offer details. The list-based helpers return one value per
 * product in list order, so their lists line up index by index. Single values are often wrapped as
 * one-element lists through toSingletonList, while messages stay plain strings. withoutNullValues
 * and buildParams drop entries whose value is null.
 */
package com.velnerix.bbm.app.analytics

import com.velnerix.bbm.app.analytics.model.CachedAggregateCountData
import com.velnerix.bbm.app.domain.model.Product
import app.fulfilment.data.ClickCollectData
import app.fulfilment.data.DeliveryData
import com.velnerix.bbm.extension.isNotNullOrEmpty

/**
 * Helpers that build map of product-related Analytics params/
 */
object ProductTrackingParams {

    /**
     * Counts marketplace products as 3p and the rest as 1p. For example, 5 products with 2
     * marketplace ones give "5", "3", "2" unless the filter changes them.
     */
    fun List<Product>.displayCounts(
        filter: CachedDisplayCountsFilter? = null
    ): Map<String, String> {
        var displays3p = 0
        var displays1p = 0

        forEach {
            if (it.isMarketplaceProduct) displays3p++ else displays1p++
        }

        var data: CachedAggregateCountData? = null

        // The filter receives the raw counts and may return adjusted ones. If it returns null, or
        // no filter is given, the raw counts are used for every key.
        filter?.let {
            data = it(CachedAggregateCountData(
                totalCount = size,
                firstPartyCount = displays1p,
                thirdPartyCount = displays3p
            ))
        }

        return mapOf(
            "productDisplayCount" to (data?.totalCount ?: size).toString(),
            "productDisplayCount1p" to (data?.firstPartyCount ?: displays1p).toString(),
            "productDisplayCount3p" to (data?.thirdPartyCount ?: displays3p).toString(),
        )
    }

    /**
     * Keys are already unique because they come from a map, so toMap loses nothing. Only the
     * entries with null values are removed.
     */
    fun Map<String, Any?>.withoutNullValues() = this
        .map { (key, value) -> value?.let { key to it } }
        .filterNotNull()
        .toMap()

    /** The product params of an event, those without a value left out (Scan & Go events). */
    fun buildParams(params: Map<String, String?>): Map<String, String> =
        params.filterValues { it != null }.mapValues { it.value!! }

    /**
     * Availability flags are one-element lists of "Yes" or "No", and the messages are plain
     * strings. A null ccData or deliveryData leaves out that section entirely.
     */
    fun availabilityParams(
        deliveryData: DeliveryData?,
        ccData: ClickCollectData?
    ): Map<String, Any?> = mutableMapOf<String, Any?>().also {
        // True only when both fulfilment datasets are present and neither is globally available.
        // In that case the single general message replaces the per-channel messages.
        val productNotAvailable =
            ccData != null && !ccData.globalCc && deliveryData != null && !deliveryData.globalDelivery
        if (productNotAvailable) {
            it["prodNotAvailableMessage"] = "Not available at this time"
        }

        ccData?.run {
            it["prodAvailabilityCc"] = (if (localCc) "Yes" else "No").toSingletonList()

            // Example: with globalCc false and globalDelivery true, productNotAvailable is false,
            // so this branch adds prodCcMessage.
            if (!productNotAvailable) {
                if (!globalCc) {
                    it["prodCcMessage"] = "Not available at this time"
                }
                if (!localCc && storeName != null) {
                    it["prodStoreNotAvMessage"] = storeName
                }
            }
        }

        deliveryData?.run {
            it["prodAvailabilityDelivery"] = (if (localDelivery) "Yes" else "No").toSingletonList()

            // Delivery gets a message when it is unavailable either globally or locally.
            // Click-and-collect checks these two conditions separately.
            if (!productNotAvailable && (!globalDelivery || !localDelivery)) {
                it["prodDeliveryMessage"] = "Not available at this time"
            }
        }
    }

    /**
     * Delivery and click-and-collect availability of each listed product, in list order ("Yes" or
     * "No"; null for a product without fulfilment options).
     */
    fun listAvailabilityParams(products: List<Product>): Map<String, List<String?>> = mapOf(
        "prodAvailabilityDelivery" to products.map { product ->
            product.fulfilmentOptions?.let { if (it.isAvailableForHomeOrBulkDelivery) "Yes" else "No" }
        },
        "prodAvailabilityCc" to products.map { product ->
            product.fulfilmentOptions?.let { if (it.isAvailableForClickAndCollect) "Yes" else "No" }
        }
    )

    /**
     * A product without an offer ID or seller name reports an empty string, not a missing key. A
     * null product gives an empty map.
     */
    fun offerAndMerchantParams(product: Product?): Map<String, String> =
        if (product != null) {
            mapOf(
                "prodOfferId" to (product.offerId ?: ""),
                "prodMerchant" to (product.sellerName ?: "")
            )
        } else emptyMap()

    fun productRatingParams(product: Product) = ratingsParams(products = listOf(product))

    fun productPdpTypeParams(product: Product) = pdpTypeParams(products = listOf(product))

    // missing ratings are reported as the string "null"
    fun ratingsParams(products: List<Product>): Map<String, List<String?>> = mapOf(
        "prodRating" to products.map { product -> (product.averageRating?.value).toString() },
        "prodReviews" to products.map { product -> (product.averageRating?.count).toString() }
    )

    /**
     * The checks run in order, so a product with BOM products is "BOM" even if it also has
     * variants.
     */
    fun pdpTypeParams(products: List<Product>): Map<String, List<String?>> = mapOf(
        "basicPDPType" to products.map { product ->
            if (product.bomProducts.isNotNullOrEmpty()) {
                "BOM"
            } else if (product.variants.isNotEmpty()) {
                "Multi-SKU"
            } else {
                "Standard"
            }
        }
    )

    /**
     * Any non-null offerId marks the product as third-party.
     */
    fun Product.getSellerType() = if (offerId != null) "3p" else "1p"

    /**
     * A null receiver yields a list holding one null element, not an empty list.
     */
    fun Any?.toSingletonList(): List<String?> = listOf(element = this?.toString())

    /**
     * Positions are 1-based and shifted by the offset. For example, an offset of 20 with 3
     * products gives "21", "22", "23".
     */
    fun List<Product>.listPositionParams(
        listOffset: Int? = null,
    ) = mapOf(
        "prodListPosition" to mutableListOf<String>().also {
            forEachIndexed { index, _ ->
                it.add(
                    (index + (listOffset ?: 0) + 1).toString()
                )
            }
        }
    )

    /**
     * Compared by equality through indexOf. A product that is absent gives -1 + 1, so its position
     * is "0".
     */
    fun List<Product>.selectedListPositionParams(selectedProduct: Product) = mapOf(
        "prodListPosition" to (indexOf(element = selectedProduct) + 1).toSingletonList()
    )
}
