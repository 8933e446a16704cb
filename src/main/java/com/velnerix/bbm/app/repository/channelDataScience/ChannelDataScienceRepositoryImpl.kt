/*
 * Fetches product recommendation data for an id from ProductRecommendationApi and turns each raw
 * response into a domain model through its own mapper. Each load is a suspend call that runs the
 * network fetch and then the mapping, in that order. Failures from the API or from a mapper pass
 * to the caller unchanged.
 */
package com.velnerix.bbm.app.repository.channelDataScience

import com.velnerix.bbm.app.net.api.ProductRecommendationApi
import app.recommendation.mapping.FrequentlyBoughtTogetherMapper
import com.velnerix.bbm.app.domain.model.channelDataScience.FrequentlyBoughtTogetherProductIds
import com.velnerix.bbm.app.domain.model.channelDataScience.ProductRecommendations
import app.recommendation.mapping.ProductRecommendationsMapper

class ChannelDataScienceRepositoryImpl(
    private val api: ProductRecommendationApi,
    private val fbtMapper: FrequentlyBoughtTogetherMapper,
    private val productRecommendationsMapper: ProductRecommendationsMapper
) : ChannelDataScienceSource {

    /**
     * Returns the product ids (id and EAN) from the frequently-bought-together response.
     */
    override suspend fun loadScience(id: String): FrequentlyBoughtTogetherProductIds {
        val response = api.fetchFrequentlyBoughtTogether(id)
        return fbtMapper.mapToFrequentlyBoughtTogetherProductIds(response)
    }

    /**
     * Follows the same fetch-then-map path as loadScience, but uses the product recommendations
     * endpoint and its mapper.
     */
    override suspend fun loadScienceDetails(id: String): ProductRecommendations {
        val response = api.fetchProductRecommendations(id)
        return productRecommendationsMapper.mapToProductRecommendations(response)
    }
}
