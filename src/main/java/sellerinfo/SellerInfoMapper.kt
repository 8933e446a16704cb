/*
 * Converts a network SellerResponse into the domain SellerInfo, reading almost everything from the
 * response's data attributes. Seller name and tax number are copied twice: onto SellerInfo itself
 * and into its nested SellerAttributes. Nullable nested parts (contact info, producer identifiers,
 * terms and conditions) stay null when absent rather than becoming empty objects or lists.
 */
package sellerinfo

import com.velnerix.bbm.app.domain.model.marketplace.ProducerIdentifier
import com.velnerix.bbm.app.domain.model.marketplace.SellerAttributes
import com.velnerix.bbm.app.domain.model.marketplace.SellerContactInfo
import com.velnerix.bbm.app.domain.model.marketplace.SellerInfo
import com.velnerix.bbm.app.domain.model.marketplace.TermsAndConditions
import com.velnerix.bbm.app.net.model.marketplace.SellerResponse

class SellerInfoMapper {

    fun toSellerInfo(result: SellerResponse): SellerInfo {
        // The top-level id comes from result.data, not from the attributes.
        val productAttributes = result.data.attributes
        return SellerInfo(
            id = result.data.id,
            sellerName = productAttributes.sellerName,
            taxNumber = productAttributes.taxNumber,
            contactInfo = productAttributes.contactInfo?.let {
                // Built only when contactInfo is non-null. Otherwise ?.let leaves the field null.
                SellerContactInfo(
                    street1 = it.street1,
                    street2 = it.street2,
                    city = it.city,
                    state = it.state,
                    country = it.country,
                    postCode = it.postCode,
                    webSite = it.webSite
                )
            },
            sellerAttributes = SellerAttributes(
                sellerName = productAttributes.sellerName,
                corporateName = productAttributes.corporateName,
                description = productAttributes.description,
                returnPolicy = productAttributes.returnPolicy,
                taxNumber = productAttributes.taxNumber,
                totalRatings = productAttributes.totalRatings,
                producerIdentifiers = productAttributes.producerIdentifiers?.map {
                    // Every hyphen in the category code becomes an underscore, so "a-b-c" becomes
                    // "a_b_c". The producer id is copied unchanged.
                    ProducerIdentifier(
                        eprCategoryCode = it.eprCategoryCode.replace("-","_"),
                        producerId = it.producerId
                    )
                },
                recyclingPolicy = productAttributes.recyclingPolicy,
                termsAndConditions = productAttributes.termsAndConditions?.map {
                    // Each entry maps one-to-one and list order is kept. A null list stays null
                    // and an empty list stays empty.
                    TermsAndConditions(
                        code = it.code,
                        value = it.value
                    )
                },
            )
        )
    }

}
