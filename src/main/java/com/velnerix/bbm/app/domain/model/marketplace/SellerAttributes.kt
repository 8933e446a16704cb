/*
 * Seller profile data in which every field is nullable, so callers must handle any of them being
 * absent, including both lists.
 */
package com.velnerix.bbm.app.domain.model.marketplace

data class SellerAttributes(
    val sellerName: String?,
    val corporateName: String?,
    val description: String?,
    val returnPolicy: String?,
    val taxNumber: String?,
    val totalRatings: Int?,
    val producerIdentifiers: List<ProducerIdentifier>?,
    val recyclingPolicy: String?,
    val termsAndConditions: List<TermsAndConditions>?
)
