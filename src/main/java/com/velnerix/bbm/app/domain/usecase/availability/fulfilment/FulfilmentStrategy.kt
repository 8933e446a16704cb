/*
 * Describes what a fulfilment check should query: the product EAN, the postcode, and whether the
 * product is a marketplace product, plus a store ID for the variants that carry one. Because the
 * hierarchy is sealed, the when branches in FulfilmentRequest can cover every variant without an
 * else branch.
 */
package com.velnerix.bbm.app.domain.usecase.availability.fulfilment

sealed interface FulfilmentStrategy {
    val ean: String
    val postcode: String
    val isMarketPlaceProduct: Boolean

    data class StoreOnly(
        override val ean: String,
        val storeId: String,
        override val postcode: String,
        override val isMarketPlaceProduct: Boolean
    ) : FulfilmentStrategy

    sealed interface PostcodeStrategy : FulfilmentStrategy {
        /**
         * Selects the validation path in checkFulfilment: false means a single pass or fail check,
         * and true allows one reformat-and-retry.
         */
        val isPostcodeCorrectable: Boolean

        data class HomeDeliveryOnly(
            override val ean: String,
            val storeId: String,
            override val postcode: String,
            override val isPostcodeCorrectable: Boolean = false,
            override val isMarketPlaceProduct: Boolean = false
        ) : PostcodeStrategy

        /**
         * Carries no store ID; FulfilmentRequest resolves it from the first store found near the
         * postcode.
         */
        data class AllWithoutStoreId(
            override val ean: String,
            override val postcode: String,
            override val isPostcodeCorrectable: Boolean = false,
            override val isMarketPlaceProduct: Boolean = false
        ) : PostcodeStrategy

        data class AllWithStoreId(
            override val ean: String,
            val storeId: String,
            override val postcode: String,
            override val isPostcodeCorrectable: Boolean = false,
            override val isMarketPlaceProduct: Boolean = false
        ) : PostcodeStrategy
    }
}
