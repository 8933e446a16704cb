package com.velnerix.bbm.app.net.api

import com.velnerix.bbm.app.net.model.channelDataScience.FrequentlyBoughtTogetherProductIdsResponse
import com.velnerix.bbm.app.net.model.channelDataScience.ProductRecommendationsResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The channel's data-science recommendation service (ChannelDataScienceRepositoryImpl): the
 * products frequently bought together with a product, and the products customers also browsed.
 */
interface ProductRecommendationApi {
    @GET("recommendations/{productId}/frequently-bought-together")
    suspend fun fetchFrequentlyBoughtTogether(@Path("productId") productId: String): FrequentlyBoughtTogetherProductIdsResponse

    @GET("recommendations/{productId}/also-browsed")
    suspend fun fetchProductRecommendations(@Path("productId") productId: String): ProductRecommendationsResponse
}
