/*
 * Flattens the main recommendations of each group in a frequently-bought-together response into
 * one domain list of id and ean pairs, keeping response order.
 */
package app.recommendation.mapping

import com.velnerix.bbm.app.domain.model.channelDataScience.FrequentlyBoughtTogetherProductIds
import com.velnerix.bbm.app.net.model.channelDataScience.FrequentlyBoughtTogetherProductIdsResponse

class FrequentlyBoughtTogetherMapper {
    fun mapToFrequentlyBoughtTogetherProductIds(response: FrequentlyBoughtTogetherProductIdsResponse): FrequentlyBoughtTogetherProductIds {
        // Duplicates across groups are kept, and a response with no groups yields an empty list.
        val mainRecommendations = response.recommendations.flatMapTo(mutableListOf()) { it.mainRecommendations }
        val productIds = mainRecommendations.map { FrequentlyBoughtTogetherProductIds.ProductId(it.id, it.ean) }
        return FrequentlyBoughtTogetherProductIds(
            productIds
        )
    }
}
