/*
 * Maps a product recommendations response to the domain model by copying each entry's id and ean
 * into a domain Recommendation, keeping order.
 */
package app.recommendation.mapping

import com.velnerix.bbm.app.domain.model.channelDataScience.ProductRecommendations
import com.velnerix.bbm.app.domain.model.channelDataScience.Recommendation
import com.velnerix.bbm.app.net.model.channelDataScience.ProductRecommendationsResponse
import com.velnerix.bbm.app.net.model.channelDataScience.RecommendationResponse

class ProductRecommendationsMapper {
    fun mapToProductRecommendations(response: ProductRecommendationsResponse): ProductRecommendations {
        // Nothing is filtered or deduplicated: there is one domain entry per response entry, and
        // an empty list stays empty.
        return ProductRecommendations(
            response.recommendations.map { it: RecommendationResponse ->
                Recommendation(
                    it.id,
                    it.ean
                )
            }
        )
    }
}
