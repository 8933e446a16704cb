package com.velnerix.bbm.app.repository.channelDataScience

import com.velnerix.bbm.app.domain.model.channelDataScience.FrequentlyBoughtTogetherProductIds
import com.velnerix.bbm.app.domain.model.channelDataScience.ProductRecommendations

/**
 * The channel's data-science recommendations for a product: the products frequently bought
 * together with it, and the products customers also browsed.
 */
interface ChannelDataScienceSource {
    suspend fun loadScience(id: String): FrequentlyBoughtTogetherProductIds

    suspend fun loadScienceDetails(id: String): ProductRecommendations
}
