/*
 * Converts network product data into the domain Product, returning null when a product lacks the
 * data it must have. toProduct is the entry point. It first derives the pricing summary, the mixed
 * paint and the Valspar attributes. It then rejects the product if the EAN, display name or
 * fulfilment options are missing. Finally it assembles the Product from small private extension
 * converters, one per nested network type. The mixed paint is resolved before anything else
 * because the Valspar attributes, the variant map and the composite id all read it. The list
 * overload toProducts drops every item that toProduct rejects.
 */
package com.velnerix.bbm.app.mapper

import app.config2.AccountSettings
import com.velnerix.bbm.app.domain.model.BomProduct
import com.velnerix.bbm.app.domain.model.ComplianceType
import com.velnerix.bbm.app.domain.model.Manual
import com.velnerix.bbm.app.domain.model.MixedPaint
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.ProductAsset
import com.velnerix.bbm.app.domain.model.ProductAverageRating
import com.velnerix.bbm.app.domain.model.ProductCoverage
import com.velnerix.bbm.app.domain.model.ProductPatternRepeat
import com.velnerix.bbm.app.domain.model.ProductTax
import com.velnerix.bbm.app.domain.model.ProductTechSpec
import com.velnerix.bbm.app.domain.model.Roundel
import com.velnerix.bbm.app.domain.model.SafetyCompliance
import com.velnerix.bbm.app.domain.model.UnitsOfMeasure
import com.velnerix.bbm.app.domain.model.ValsparAttributesSource
import com.velnerix.bbm.app.domain.model.ValsparProductAttributes
import com.velnerix.bbm.app.domain.model.Variant
import com.velnerix.bbm.app.net.model.product.AverageRating
import com.velnerix.bbm.app.net.model.product.Attributes
import com.velnerix.bbm.app.net.model.product.BundleBillOfMaterial
import com.velnerix.bbm.app.net.model.product.Coverage
import com.velnerix.bbm.app.net.model.product.MediaObject
import com.velnerix.bbm.app.net.model.product.MultiSku
import com.velnerix.bbm.app.net.model.product.PatternRepeat
import com.velnerix.bbm.app.net.model.product.Pricing
import com.velnerix.bbm.app.net.model.product.ProductItem
import com.velnerix.bbm.app.net.model.product.ProductManual
import com.velnerix.bbm.app.net.model.product.SafetyComplianceCode
import com.velnerix.bbm.app.net.model.product.Tax
import com.velnerix.bbm.app.net.model.product.TechSpec

/**
 * The mapper keeps no state of its own; appConfig's city, timezone and countryName are used only
 * as keys matched against manual types and tech spec names.
 */
class ProductMapper(
    private val productFulfilmentDataMapper: ProductFulfilmentOptionsMapper,
    private val mixedPaintMapper: MixedPaintMapper,
    private val productDisplayNameMapper: ProductNameMapper,
    private val valsparProductAttributesMapper: ValsparAttributesMapper,
    private val appConfig: AccountSettings
) {

    private companion object {
        /**
         * Lookup is by exact, case-sensitive code; a code with no entry still produces a
         * SafetyCompliance, with a null type rather than being dropped.
         */
        private val complianceCodeMap = mapOf(
            "SDS" to ComplianceType.COSHH_COMPLIANCE_CODE,
            "IDS" to ComplianceType.INGREDIENTS_COMPLIANCE_CODE,
            "MNL" to ComplianceType.MANUALS_COMPLIANCE_CODE,
            "EUP" to ComplianceType.ENERGY_COMPLIANCE_CODE,
            "DOP" to ComplianceType.DECLARATION_OF_PERFORMANCE_COMPLIANCE_CODE,
            "PEFC" to ComplianceType.FORESTRY_COMPLIANCE_CODE,
            "FSC" to ComplianceType.FSC_COMPLIANCE_CODE,
            "FDS" to ComplianceType.FDS_COMPLIANCE_CODE,
            "KIT" to ComplianceType.KIT_COMPLIANCE_CODE
        )
    }

    /**
     * Holds the pricing fields whose values depend on each other; all nulls, the default, is what
     * a missing Pricing maps to.
     */
    private data class ProductPricing(
        val wasPrice: Double? = null,
        val wasWasPrice: Double? = null,
        val unitPrice: Double? = null,
        val unitCode: String? = null
    )

    /**
     * With Valspar attributes the share URL is rebuilt by generateShareUrl; otherwise the network
     * URL passes through unchanged, null included.
     */
    private fun buildShareUrl(
        base: String?,
        attrs: ValsparProductAttributes?
    ): String? = if (attrs != null) attrs.generateShareUrl(base) else base

    /**
     * Takes the first non-empty path segment of the label image URL and matches it exactly against
     * the enum names, so "/PRIME_RENOV/label.png" gives PRIME_RENOV; any other segment or a null
     * URL gives null.
     */
    private fun resolveRoundel(attrs: Attributes): Roundel? {
        val rawUrl = attrs.environmentalLabelImageUrl
        val urlValue = rawUrl?.firstNonEmptySegment()
        return when (urlValue) {
            Roundel.PRIME_RENOV.name -> Roundel.PRIME_RENOV
            Roundel.BON_BON.name -> Roundel.BON_BON
            else -> null
        }
    }

    /**
     * Leading or doubled slashes create empty segments, which are skipped; "" or "///" yield null.
     */
    private fun String.firstNonEmptySegment(): String? = this
        .split("/")
        .asSequence()
        .filter { it.isNotEmpty() }
        .firstOrNull()

    /**
     * Strictly greater than zero, so 0.0 and NaN both count as not positive.
     */
    private fun Double.isPositive(): Boolean = this > 0

    /**
     * productAsset stays null when the bundle entry has no media object.
     */
    private fun BundleBillOfMaterial.toDomain(): BomProduct = BomProduct(
        count = this.count,
        ean = this.ean,
        name = this.name,
        productAsset = this.mediaObjects?.toAsset()
    )

    /**
     * Unlike the overload below, this keeps the alt text, leaves merchandisedUrl blank and adds no
     * colour parameter.
     */
    private fun MediaObject.toAsset(): ProductAsset =
        ProductAsset(
            url = this.url,
            merchandisedUrl = "",
            altText = this.altText,
            assetType = ProductAsset.AssetType.init(this.description)
        )

    private fun Iterable<BundleBillOfMaterial>.toBomProducts(): List<BomProduct> =
        map { it.toDomain() }

    /**
     * Picks the first manual whose type equals appConfig.city; toProduct uses its URL as the
     * energy rating product sheet.
     */
    private fun findManualUrl(manuals: Iterable<ProductManual>?): String? = manuals?.find { m ->
        m.type == appConfig.city
    }?.url

    // An empty manuals list maps to null
    private fun Collection<ProductManual>?.toManuals(): List<Manual>? {
        // The manuals chosen by findManualUrl are filtered out here. A list holding only those
        // manuals therefore comes back empty rather than null. The destructuring reads
        // ProductManual components in the order name, type, url.
        return this?.ifEmpty { null }
            ?.filter { (_, type, _) -> type != appConfig.city }
            ?.map { (name, type, url) -> Manual(name, type, url) }
    }

    /**
     * The colour parameter is appended verbatim to the media URL, and nothing is appended without
     * attributes. The arguments are positional: url, merchandisedUrl, a blank alt text, then the
     * asset type.
     */
    private fun MediaObject.toAsset(attrs: ValsparProductAttributes?): ProductAsset =
        ProductAsset(
            this.url + (attrs?.colorParamInUrl ?: ""),
            this.merchandisedUrl,
            "",
            ProductAsset.AssetType.init(this.description)
        )

    private fun Iterable<MediaObject>.toDomain(
        attrs: ValsparProductAttributes?
    ): List<ProductAsset> = map { it.toAsset(attrs) }

    private fun AverageRating.toDomain(): ProductAverageRating =
        ProductAverageRating(this.value, this.count)

    /**
     * Both parts are required: a missing or non-numeric value, or a null or empty unit, gives
     * null. For example "12.5" with "m2" gives ProductCoverage(12.5, "m2").
     */
    private fun Coverage.toDomain(): ProductCoverage? {
        val covValue = value?.toDoubleOrNull() ?: return null

        if (uom.isNullOrEmpty()) return null

        return ProductCoverage(covValue, uom)
    }

    /**
     * An unrecognised unit makes fromValue return null, which discards the repeat even when the
     * value parses.
     */
    private fun PatternRepeat.toDomain(): ProductPatternRepeat? {
        val repeatValue = value?.toDoubleOrNull()
        val measure = UnitsOfMeasure.fromValue(uom)

        if (repeatValue == null || measure == null) {
            return null
        }

        return ProductPatternRepeat(repeatValue, measure)
    }

    /**
     * The branches are checked in order, so with no current price all four fields are null even if
     * was prices exist.
     */
    private fun Pricing?.toDomain(): ProductPricing {
        if (this == null) return ProductPricing()

        val wasPriceIncTax: Double?
        val wasWasPriceIncTax: Double?
        val currentUnitPriceIncTax: Double?
        val unitCode: String?

        when {
            currentPrice == null -> {
                wasPriceIncTax = null; wasWasPriceIncTax = null
                currentUnitPriceIncTax = null; unitCode = null
            }
            // A saving counts only together with at least one was price; the unit price still
            // needs both the unit price and the unit code.
            saving != null && (wasPrice != null || wasWasPrice != null) -> {
                if (wasPrice != null) {
                    wasPriceIncTax = wasPrice.amountIncTax
                    wasWasPriceIncTax = wasWasPrice?.amountIncTax
                } else {
                    // With no wasPrice, wasWasPrice moves up into the wasPrice slot. For example,
                    // wasPrice null and wasWasPrice 20.0 give wasPrice 20.0 and wasWasPrice null.
                    wasPriceIncTax = wasWasPrice?.amountIncTax
                    wasWasPriceIncTax = null
                }
                currentUnitPriceIncTax = if (currentUnitPrice != null && this.unitCode != null) currentUnitPrice.amountIncTax else null
                unitCode = if (currentUnitPrice != null && this.unitCode != null) this.unitCode else null
            }
            // Reached only when there is no saving or no was price, so any was prices are dropped
            // and only unit pricing survives.
            currentUnitPrice != null && this.unitCode != null -> {
                wasPriceIncTax = null; wasWasPriceIncTax = null
                currentUnitPriceIncTax = currentUnitPrice.amountIncTax
                unitCode = this.unitCode
            }
            else -> {
                wasPriceIncTax = null; wasWasPriceIncTax = null
                currentUnitPriceIncTax = null; unitCode = null
            }
        }

        return ProductPricing(wasPriceIncTax, wasWasPriceIncTax, currentUnitPriceIncTax, unitCode)
    }

    /**
     * The currency code is passed raw and may be null or empty, unlike Product.currencyCode, which
     * is normalised to "".
     */
    private fun Iterable<Tax>.toDomain(currencyCode: String?): List<ProductTax> =
        map { ProductTax(it.type, it.amount, it.rate, currencyCode) }

    /**
     * Specs with a null or empty name or value are dropped. The specs that toProduct reads for
     * colour and brand remain in this list.
     */
    private fun Iterable<TechSpec>.toGarroNor(): List<ProductTechSpec> =
        mapNotNull {
            if (it.name.isNullOrEmpty() || it.value.isNullOrEmpty()) {
                return@mapNotNull null
            }

            ProductTechSpec(name = it.name, value = it.value)
        }

    private fun Iterable<SafetyComplianceCode>.toDomainSafetyComp(): List<SafetyCompliance> = map {
        SafetyCompliance(complianceCodeMap[it.code], it.documentUrl)
    }

    /**
     * isEnabled is always true. compositeProductId joins EAN and colour code with "~", so EAN
     * "123" with colour "AB1" gives "123~AB1"; it is null when there is no colour.
     */
    private fun MultiSku.toVariant(colorCode: String?) = Variant(
        variantValue = this.value,
        variantName = this.variant,
        ean = this.ean,
        isEnabled = true,
        compositeProductId = if (colorCode != null) "${this.ean}~$colorCode" else null
    )

    // Groups the SKUs by variant name; a single SKU without a variant yields no variants at all
    private fun List<MultiSku>.toVariants(paint: MixedPaint?): Map<String, List<Variant>> {
        val paintCodeOrNull = paint?.colorCode
        val result = mutableMapOf<String, MutableList<Variant>>()
        // The return inside the inline forEach leaves the whole function, so a SKU without a
        // variant name at any position discards the groups already built. Groups keep the order in
        // which names are first seen.
        forEach { sku ->
            val variantName = sku.variant ?: return emptyMap()
            val variants = result.getOrPut(variantName) { mutableListOf() }
            variants += sku.toVariant(paintCodeOrNull)
        }
        return result

    }

    fun toProduct(attributes: Attributes, source: ValsparAttributesSource? = null): Product? {
        // Pricing may be null here; the extension handles that before the mandatory checks run.
        val priceInfo = attributes.pricing.toDomain()
        // Resolved first because the Valspar attributes, the variants and compositeProductId all
        // depend on it.
        val mixedPaint = attributes.mixedPaint?.run { mixedPaintMapper.toMixedPaint(this) }
        val productAttributes = valsparProductAttributesMapper.toValsparAttributes(
            attributes.productConfiguratorType,
            source,
            mixedPaint
        )

        // mandatory edge cases
        val sku = attributes.ean?.ifEmpty { null } ?: return null
        // A null display name rejects the product, just as an empty or missing EAN does.
        val title = productDisplayNameMapper.buildDisplayName(attributes, productAttributes) ?: return null

        // A zero or negative price becomes null, so the product carries no price instead of a free
        // one.
        val price = attributes.pricing?.currentPrice?.amountIncTax?.takeIf { it.isPositive() }
        val priceExcTax = attributes.pricing?.currentPrice?.amountExcTax?.takeIf { it.isPositive() }
        // A null or empty currency code becomes "".
        val currencyCode = attributes.pricing?.currencyCode?.ifEmpty { null } ?: ""
        // Fulfilment is mandatory: missing fulfilment attributes, or a null result from the
        // mapper, rejects the product.
        val fulfilment = attributes.fulfilmentAttributes?.run {
            productFulfilmentDataMapper.mapFulfilmentOptions(this)
        } ?: return null

        // The spec named by appConfig.timezone feeds the color field, and the one named by
        // appConfig.countryName feeds brand.
        val locationId = attributes.technicalSpecifications?.firstOrNull { it.name == appConfig.timezone }?.value
        val locationName = attributes.technicalSpecifications?.firstOrNull { it.name == appConfig.countryName }?.value

        val wasUnitPrice = attributes.pricing?.wasUnitPrice?.amountIncTax
        // The saving is passed on only when a was price exists, though the was prices themselves
        // come from priceInfo's stricter rules.
        val priceSaving =
            if (attributes.pricing?.wasPrice != null || attributes.pricing?.wasWasPrice != null) attributes.pricing?.saving else null
        val priceSavingPerUnit = attributes.pricing?.unitSaving


        // roundel and energyRating are always null, while environmentalLabel comes from
        // resolveRoundel. compositeProductId is built from the multi-SKU entry whose EAN equals
        // the product's own EAN, or is null if there is none.
        return Product(
            ean = sku,
            name = title,
            priceIncTax = price,
            priceExcTax = priceExcTax,
            currencyCode = currencyCode,
            wasPrice = priceInfo.wasPrice,
            wasUnitPrice = wasUnitPrice,
            wasWasPrice = priceInfo.wasWasPrice,
            saving = priceSaving,
            unitSaving = priceSavingPerUnit,
            description = attributes.description,
            featureSummary = attributes.featureSummary,
            features = attributes.features,
            infoBullets = attributes.infoBullets,
            productAssets = attributes.mediaObjects?.toDomain(productAttributes),
            technicalSpecifications = attributes.technicalSpecifications?.toGarroNor(),
            averageRating = attributes.averageRating?.toDomain(),
            fulfilmentOptions = fulfilment,
            productConfiguratorType = attributes.productConfiguratorType,
            isSundayDeliveryAvailable = attributes.isSundayDeliveryAvailable,
            sundayDeliveryMessage = attributes.sundayDeliveryMessage,
            contactCentreOrderingOnly = attributes.isContactCentreOrderingOnly == true,
            deliveryChargeMessage = attributes.deliveryChargeMessage,
            shareUrl = buildShareUrl(attributes.url?.shareableUrl, productAttributes),
            prodSku = attributes.url?.seoId,
            complianceCodes = attributes.healthAndSafety?.complianceCodes?.toDomainSafetyComp().orEmpty(),
            minimumAge = attributes.healthAndSafety?.minimumAge,
            unitPrice = priceInfo.unitPrice,
            unitCode = priceInfo.unitCode,
            promotion = attributes.promotion,
            bomProducts = attributes.bundleBillOfMaterials?.toBomProducts().orEmpty(),
            isPurchasable = attributes.isPurchasable,
            variants = attributes.multiSkus?.toVariants(mixedPaint).orEmpty(),
            productManuals = attributes.manuals?.toManuals(),
            taxes = attributes.pricing?.taxes?.toDomain(attributes.pricing?.currencyCode),
            legalNotices = attributes.legalNotices,
            biocides = attributes.biocides,
            biocideTreated = attributes.biocideTreated,
            unitPriceDisplay = attributes.pricing?.unitPriceDisplay == true,
            containerType = attributes.pricing?.containerType,
            merchandisingTag = attributes.merchandisingTag,
            roundel = null,
            energyRatingLabel = attributes.energyRatingLabelColour,
            energyRating = null,
            energyRatingProductSheetUrl = attributes.manuals?.let { findManualUrl(it) },
            primaryCategoryName = attributes.primaryCategoryName,
            primaryCategoryId = attributes.primaryCategoryId,
            weeeCompliant = attributes.applicableServices?.weeeCompliant == true,
            coverage = attributes.coverage?.toDomain(),
            displayCoverageCalculator = attributes.isDisplayCoverageCalculator == true,
            patternRepeat = attributes.patternRepeat?.toDomain(),
            valsparAttributes = productAttributes,
            offerId = attributes.offerId,
            sellerId = attributes.sellerId,
            sellerName = attributes.sellerName,
            repairabilityIndexImageUrl = attributes.repairabilityIndexImageUrl,
            airQualityImageIndexUrl = attributes.airQualityIndexImageUrl,
            environmentalLabel = resolveRoundel(attributes),
            mixedPaint = mixedPaint,
            productStatus = attributes.productStatus,
            color = locationId,
            brand = locationName,
            compositeProductId = attributes.multiSkus?.firstOrNull { it.ean == sku }?.toVariant(mixedPaint?.colorCode)?.compositeProductId
        )
    }

    /**
     * Delegates on the item's attributes, so it returns null under the same conditions.
     */
    fun toProduct(item: ProductItem, source: ValsparAttributesSource? = null) = toProduct(item.attributes, source)

    /**
     * As a member extension this is callable only within the mapper's scope. A null list gives an
     * empty list, and rejected items are dropped without notice.
     */
    fun List<ProductItem>?.toProducts(productSource: ValsparAttributesSource?): List<Product> =
        this?.mapNotNull {
            toProduct(it, productSource)
        } ?: emptyList()
}
