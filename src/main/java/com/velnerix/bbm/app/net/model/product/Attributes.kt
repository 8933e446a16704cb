/*
 * Describes a product's attribute block as Gson reads it from JSON. Each constructor property is
 * bound to a JSON key by @SerializedName, so renaming a Kotlin property does not change the key it
 * reads. Nested objects such as pricing, media, ratings, fulfilment and services deserialize into
 * their own model types, and list properties are filled from JSON arrays.
 */
package com.velnerix.bbm.app.net.model.product

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.fulfilment.FulfilmentAttributes

/**
 * Several properties differ from their keys: "fulfilmentOptions" fills fulfilmentAttributes, and
 * the boolean keys "sundayDeliveryAvailable", "contactCentreOrderingOnly", "purchasable" and
 * "displayCoverageCalculator" gain an "is" prefix, so a search by JSON key must use the annotation
 * strings rather than the property names. As a data class, its equals, hashCode, copy and toString
 * cover every constructor property, and list properties compare by their elements in order. Only
 * ean and name have non-null types; every other property is declared nullable.
 */
data class Attributes(
    @SerializedName("ean")
    val ean: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("shortName")
    val shortName: String?,
    @SerializedName("productStatus")
    val productStatus: String?,
    @SerializedName("pricing")
    val pricing: Pricing?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("infoBullets")
    val infoBullets: List<String>?,
    @SerializedName("featureSummary")
    val featureSummary: String?,
    @SerializedName("features")
    val features: List<String>?,
    @SerializedName("mediaObjects")
    val mediaObjects: List<MediaObject>?,
    @SerializedName("technicalSpecifications")
    val technicalSpecifications: List<TechSpec>?,
    @SerializedName("averageRating")
    val averageRating: AverageRating?,
    @SerializedName("fulfilmentOptions")
    val fulfilmentAttributes: FulfilmentAttributes?,
    @SerializedName("sundayDeliveryAvailable")
    val isSundayDeliveryAvailable: Boolean?,
    @SerializedName("sundayDeliveryMessage")
    val sundayDeliveryMessage: String?,
    @SerializedName("contactCentreOrderingOnly")
    val isContactCentreOrderingOnly: Boolean?,
    @SerializedName("url")
    val url: Url?,
    @SerializedName("deliveryChargeMessage")
    val deliveryChargeMessage: String?,
    @SerializedName("productConfiguratorType")
    val productConfiguratorType: String?,
    @SerializedName("healthAndSafety")
    val healthAndSafety: HealthAndSafety?,
    @SerializedName("promotion")
    val promotion: String?,
    @SerializedName("purchasable")
    val isPurchasable: Boolean?,
    @SerializedName("bundleBillOfMaterials")
    val bundleBillOfMaterials: List<BundleBillOfMaterial>?,
    @SerializedName("multiSkus")
    val multiSkus: List<MultiSku>?,
    @SerializedName("legalNotices")
    val legalNotices: List<String>?,
    @SerializedName("primaryCategoryName")
    val primaryCategoryName: String?,
    @SerializedName("primaryCategoryId")
    val primaryCategoryId: String?,
    @SerializedName("coverage")
    val coverage: Coverage?,
    @SerializedName("patternRepeat")
    val patternRepeat: PatternRepeat?,
    @SerializedName("manuals")
    val manuals: List<ProductManual>?,
    @SerializedName("biocides")
    val biocides: List<String>?,
    @SerializedName("biocideTreated")
    val biocideTreated: List<String>?,
    @SerializedName("merchandisingTag")
    val merchandisingTag: String?,
    @SerializedName("energyRatingLabelColour")
    val energyRatingLabelColour: String?,
    @SerializedName("applicableServices")
    val applicableServices: ApplicableServices?,
    @SerializedName("offerId")
    val offerId: String?,
    @SerializedName("sellerId")
    val sellerId: String?,
    @SerializedName("sellerName")
    val sellerName: String?,
    @SerializedName("repairabilityIndexImageUrl")
    val repairabilityIndexImageUrl: String?,
    @SerializedName("airQualityIndexImageUrl")
    val airQualityIndexImageUrl: String?,
    @SerializedName("displayCoverageCalculator")
    val isDisplayCoverageCalculator: Boolean?,
    @SerializedName("environmentalLabelImageUrl")
    val environmentalLabelImageUrl: String?,
    @SerializedName("mixedPaint")
    val mixedPaint: MixedPaint?
)
