/*
 * Wraps a list of recommended products as one comparable value.
 */
package com.velnerix.bbm.app.domain.model.channelDataScience

data class ProductRecommendations(
    val recommendations: List<Recommendation>,
)
