/*
 * Models the seller answer as data.id plus data.attributes. There are no serialized-name
 * annotations here, so renaming a property changes which JSON key a name-based converter reads.
 */
package com.velnerix.bbm.app.net.model.marketplace

/**
 * The marketplace's seller resource (SellerService.getSeller), as SellerInfoMapper reads it: the
 * seller's id and its attributes.
 */
data class SellerResponse(val data: SellerData) {

    data class SellerData(val id: String, val attributes: SellerAttributesResponse)

    /**
     * Every attribute is nullable, so a seller sent without, for example, contactInfo or
     * termsAndConditions still parses.
     */
    data class SellerAttributesResponse(
        val sellerName: String?,
        val corporateName: String?,
        val description: String?,
        val returnPolicy: String?,
        val taxNumber: String?,
        val totalRatings: Int?,
        val contactInfo: ContactInfo?,
        val producerIdentifiers: List<ProducerIdentifierResponse>?,
        val recyclingPolicy: String?,
        val termsAndConditions: List<TermsAndConditionsResponse>?
    )

    data class ContactInfo(
        val street1: String?,
        val street2: String?,
        val city: String?,
        val state: String?,
        val country: String?,
        val postCode: String?,
        val webSite: String?
    )

    /**
     * One pair per category: the category code together with the seller's producer id for it.
     */
    data class ProducerIdentifierResponse(val eprCategoryCode: String, val producerId: String)

    /**
     * A code/value pair; the list keeps the order in which the entries were sent.
     */
    data class TermsAndConditionsResponse(val code: String, val value: String)
}
