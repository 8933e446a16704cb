/*
 * Carries one product's prices, descriptive text, media, fulfilment, compliance, variant and
 * marketplace-seller data, and lets it travel between Android components as a Parcelable.
 * writeToParcel flattens every primary-constructor property in declaration order.
 * Creator.createFromParcel hands the parcel to the private constructor, which reads the values
 * back in that same order and passes them positionally. A few query methods turn nullable fields
 * and fulfilment options into display flags. count and isMarketplaceProduct sit outside the
 * primary constructor and are not written as values of their own.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.velnerix.bbm.app.net.model.product.Availability
import com.velnerix.bbm.app.utils.PriceFormatter

/**
 * As a data class, equals, hashCode, toString and copy cover only the primary-constructor
 * properties. The order of those properties is also the parcel layout, so a new property needs a
 * write in writeToParcel and a read in the private constructor at the matching position. roundel
 * and energyRating are var, so reassigning them changes hashCode.
 */
data class Product(
    val ean: String,
    val name: String,
    val priceIncTax: Double?,
    val priceExcTax: Double?,
    override val currencyCode: String,
    val wasPrice: Double?,
    val wasUnitPrice: Double?,
    val wasWasPrice: Double?,
    val saving: Double?,
    val unitSaving: Double?,
    val description: String?,
    val featureSummary: String?,
    val features: List<String>?,
    val infoBullets: List<String>?,
    val productAssets: List<ProductAsset>?,
    val technicalSpecifications: List<ProductTechSpec>?,
    val averageRating: ProductAverageRating?,
    val fulfilmentOptions: ProductFulfilmentOptions?,
    val productConfiguratorType: String?,
    val isSundayDeliveryAvailable: Boolean?,
    val sundayDeliveryMessage: String?,
    val contactCentreOrderingOnly: Boolean = false,
    val deliveryChargeMessage: String?,
    val shareUrl: String?,
    val prodSku: String?,
    val complianceCodes: List<SafetyCompliance>?,
    val minimumAge: Int?,
    val unitPrice: Double?,
    override val unitCode: String?,
    val promotion: String?,
    val bomProducts: List<BomProduct>?,
    val isPurchasable: Boolean?,
    val variants: Map<String, List<Variant>>,
    val productManuals: List<Manual>?,
    val taxes: List<ProductTax>?,
    val legalNotices: List<String>?,
    val biocides: List<String>?,
    val biocideTreated: List<String>?,
    val unitPriceDisplay: Boolean = false,
    override val containerType: String?,
    val merchandisingTag: String?,
    var roundel: Roundel? = null,
    val energyRatingLabel: String?,
    var energyRating: EnergyRating?,
    val energyRatingProductSheetUrl: String?,
    val primaryCategoryName: String?,
    val primaryCategoryId: String?,
    val weeeCompliant: Boolean = false,
    val coverage: ProductCoverage?,
    val displayCoverageCalculator: Boolean = false,
    val patternRepeat: ProductPatternRepeat?,
    val valsparAttributes: ValsparProductAttributes? = null,
    val offerId: String? = null,
    val sellerId: String? = null,
    val sellerName: String? = null,
    val repairabilityIndexImageUrl: String? = null,
    val airQualityImageIndexUrl: String? = null,
    val environmentalLabel: Roundel? = null,
    val mixedPaint: MixedPaint? = null,
    val productStatus: String? = null,
    val color: String? = null,
    val brand: String? = null,
    val compositeProductId: String? = null
) : PriceFormatter.PriceFormatData, Parcelable {

    // Derived from offerId on each access and not stored. It is true for any non-null offerId and
    // false when the default null is kept.
    val isMarketplaceProduct: Boolean
        get() = offerId != null

    // Declared in the body, so it is outside equals, hashCode and copy and is not written to the
    // parcel. A copied or unparcelled Product starts at 0.
    var count: Int = 0

    // code to create a Product via a Parcel
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()
    }

    class Creator : Parcelable.Creator<Product> {
        /**
         * Delegates to the private constructor, which consumes the parcel in exactly the order
         * writeToParcel produced.
         */
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        /**
         * Supplies an array of nulls of the requested size for the framework to fill when it
         * unparcels arrays.
         */
        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    // Returns the url of the first asset in list order. A null or empty productAssets yields an
    // empty string instead of letting first() throw.
    fun getPrimaryImage(): String = if (productAssets.isNullOrEmpty()) "" else productAssets.first().url

    fun isDeliveryChargeMessageAvailable(): Boolean {
        // The safe calls make each comparison false when fulfilmentOptions or home is null. The
        // result is true only for a BULK_DELIVERY home option that is Available, with a non-null
        // deliveryChargeMessage read from Product itself.
        return fulfilmentOptions?.home?.fulfilmentMethodType == FulfilmentMethod.BULK_DELIVERY &&
                fulfilmentOptions?.home?.availability == Availability.Available && deliveryChargeMessage != null
    }

    fun isHomeDeliveryMethodAvailable(): Boolean {
        // Same shape as isDeliveryChargeMessageAvailable, but it requires HOME_DELIVERY and takes
        // the message from home.longMessage.
        return fulfilmentOptions?.home?.fulfilmentMethodType == FulfilmentMethod.HOME_DELIVERY &&
                fulfilmentOptions?.home?.availability == Availability.Available &&
                fulfilmentOptions?.home?.longMessage != null
    }

    // True only for a non-null list with at least one entry.
    fun isLegalNoticesAvailable(): Boolean = !legalNotices.isNullOrEmpty()

    // The == true test maps both null and false to false. For example, isSundayDeliveryAvailable =
    // null with a message present still gives false.
    fun isSundayDeliveryMessageAvailable(): Boolean =
        isSundayDeliveryAvailable == true && sundayDeliveryMessage != null

    // code to use Product as a Parcelable
    override fun describeContents(): Int {
        // 0 declares that the flattened content holds no special objects such as file descriptors.
        return 0
    }

    // Layout rules: a nullable Double, Int, Boolean or object is preceded by a presence int, 0 for
    // absent and 1 for present. Strings and string lists rely on Parcel's own null handling. Lists
    // of objects write presence, then size, then each element. Example: priceIncTax = 9.99 writes
    // 1 then 9.99, while null writes only 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // ean and name are non-null, and the reader asserts them with !!.
        parcel.writeString(ean)
        parcel.writeString(name)
        if (priceIncTax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(priceIncTax)
        }
        if (priceExcTax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(priceExcTax)
        }
        // currencyCode is also non-null and read back with !!.
        parcel.writeString(currencyCode)
        if (wasPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(wasPrice)
        }
        if (wasUnitPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(wasUnitPrice)
        }
        if (wasWasPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(wasWasPrice)
        }
        if (saving == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(saving)
        }
        if (unitSaving == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(unitSaving)
        }
        parcel.writeString(description)
        parcel.writeString(featureSummary)
        // writeStringList encodes null as a negative length, which createStringArrayList turns
        // back into null, so no presence flag is written.
        parcel.writeStringList(features)
        parcel.writeStringList(infoBullets)
        // Example: two assets write 1, 2, asset0, asset1. An empty list writes 1, 0 and comes back
        // as an empty list, not null.
        if (productAssets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productAssets.size)
            for (asset in productAssets) {
                // Each element writes itself inline, and the reader rebuilds it with
                // ProductAsset.CREATOR, so the two must agree on the element layout.
                asset.writeToParcel(parcel, flags)
            }
        }
        if (technicalSpecifications == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(technicalSpecifications.size)
            for (spec in technicalSpecifications) {
                spec.writeToParcel(parcel, flags)
            }
        }
        if (averageRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            averageRating.writeToParcel(parcel, flags)
        }
        if (fulfilmentOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fulfilmentOptions.writeToParcel(parcel, flags)
        }
        parcel.writeString(productConfiguratorType)
        // A nullable Boolean takes two ints: true writes 1 then 1, false writes 1 then 0, and null
        // writes only 0, which keeps three distinct states.
        if (isSundayDeliveryAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSundayDeliveryAvailable) 1 else 0)
        }
        parcel.writeString(sundayDeliveryMessage)
        // Non-null Booleans with defaults skip the presence flag and write a single 0 or 1.
        parcel.writeInt(if (contactCentreOrderingOnly) 1 else 0)
        parcel.writeString(deliveryChargeMessage)
        parcel.writeString(shareUrl)
        parcel.writeString(prodSku)
        if (complianceCodes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(complianceCodes.size)
            for (compliance in complianceCodes) {
                compliance.writeToParcel(parcel, flags)
            }
        }
        // minimumAge = 0 differs from null: it writes 1 then 0.
        if (minimumAge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minimumAge)
        }
        if (unitPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(unitPrice)
        }
        parcel.writeString(unitCode)
        parcel.writeString(promotion)
        if (bomProducts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bomProducts.size)
            for (product in bomProducts) {
                product.writeToParcel(parcel, flags)
            }
        }
        // Same three-state encoding as isSundayDeliveryAvailable.
        if (isPurchasable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPurchasable) 1 else 0)
        }
        // variants is non-null, so there is no presence flag. An empty map writes just the count
        // 0.
        parcel.writeInt(variants.size)
        // Entries are written in the map's iteration order. The reader puts them into a
        // LinkedHashMap, which keeps that order.
        for ((key, value) in variants) {
            parcel.writeString(key)
            parcel.writeInt(value.size)
            for (variant in value) {
                variant.writeToParcel(parcel, flags)
            }
        }
        if (productManuals == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productManuals.size)
            for (manual in productManuals) {
                manual.writeToParcel(parcel, flags)
            }
        }
        if (taxes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(taxes.size)
            for (tax in taxes) {
                tax.writeToParcel(parcel, flags)
            }
        }
        parcel.writeStringList(legalNotices)
        parcel.writeStringList(biocides)
        parcel.writeStringList(biocideTreated)
        parcel.writeInt(if (unitPriceDisplay) 1 else 0)
        parcel.writeString(containerType)
        parcel.writeString(merchandisingTag)
        if (roundel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // roundel is a var, so Kotlin cannot smart-cast it after the null check, and !! is
            // needed to reach writeToParcel.
            roundel!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(energyRatingLabel)
        if (energyRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // energyRating is also a var and needs !! for the same reason.
            energyRating!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(energyRatingProductSheetUrl)
        parcel.writeString(primaryCategoryName)
        parcel.writeString(primaryCategoryId)
        parcel.writeInt(if (weeeCompliant) 1 else 0)
        // coverage is written with its own writeToParcel and read back through
        // parcelableCreator<ProductCoverage>(), so both sides must use the same layout.
        if (coverage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coverage.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (displayCoverageCalculator) 1 else 0)
        if (patternRepeat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            patternRepeat.writeToParcel(parcel, flags)
        }
        if (valsparAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            valsparAttributes.writeToParcel(parcel, flags)
        }
        // offerId round-trips here, so isMarketplaceProduct gives the same answer after
        // unparcelling.
        parcel.writeString(offerId)
        parcel.writeString(sellerId)
        parcel.writeString(sellerName)
        parcel.writeString(repairabilityIndexImageUrl)
        parcel.writeString(airQualityImageIndexUrl)
        // environmentalLabel is a Roundel and is read back with Roundel.CREATOR, just like
        // roundel.
        if (environmentalLabel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            environmentalLabel.writeToParcel(parcel, flags)
        }
        if (mixedPaint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mixedPaint.writeToParcel(parcel, flags)
        }
        parcel.writeString(productStatus)
        parcel.writeString(color)
        parcel.writeString(brand)
        // compositeProductId is the final value, and the constructor's last readString must stay
        // its counterpart.
        parcel.writeString(compositeProductId)
    }

    // Reads the fields in the same order writeToParcel writes them; a leading 0 marks a null value
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { ProductAsset.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { ProductTechSpec.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else ProductAverageRating.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProductFulfilmentOptions.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { SafetyCompliance.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { BomProduct.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        LinkedHashMap<String, List<Variant>>().apply {
            // The count written by writeToParcel sets how many entries are read. Each entry is a
            // key, a list size, and then that many variants.
            repeat(parcel.readInt()) {
                // parcelableCreator looks up Variant's creator at runtime through
                // kotlinx.parcelize instead of naming a companion CREATOR field. The key is
                // asserted non-null because keys of Map<String, …> are written as non-null
                // strings.
                put(parcel.readString()!!, List(parcel.readInt()) { parcelableCreator<Variant>().createFromParcel(parcel) })
            }
        },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<Manual>().createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { ProductTax.CREATOR.createFromParcel(parcel) },
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Roundel.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else EnergyRating.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcelableCreator<ProductCoverage>().createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ProductPatternRepeat.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ValsparProductAttributes>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Roundel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MixedPaint.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

}
