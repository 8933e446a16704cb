/*
 * Describes one product media asset, with its URLs, alt text and kind, and writes it to a Parcel
 * as four strings, with the kind stored by its enum name. The nested AssetType lists the kinds,
 * and its init turns a raw string into a kind, falling back to Invalid. createFromParcel instead
 * calls valueOf directly and requires every field to be non-null.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ProductAsset(
    val url: String,
    val merchandisedUrl: String,
    val altText: String,
    val assetType: AssetType
) : Parcelable {

    /**
     * These flags are derived from assetType, so they need no slot of their own in the parcel.
     */
    val isEnergyLabelImage: Boolean get() = (assetType == AssetType.EnergyLabelImage)
    val isVideo: Boolean get() = (assetType == AssetType.Video)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(url)
            writeString(merchandisedUrl)
            writeString(altText)
            writeString(assetType.name)
        }
    }

    class Creator : Parcelable.Creator<ProductAsset> {
        override fun createFromParcel(parcel: Parcel): ProductAsset {
            return ProductAsset(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                AssetType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ProductAsset?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductAsset> = Creator()
    }

    enum class AssetType {
        PrimaryImage,
        SecondaryImage,
        AuxiliaryImage,
        BrandImage,
        Video,
        EnergyLabelImage,
        Invalid;

        companion object {
            @JvmStatic
            fun init(value: String): AssetType = try {
                AssetType.valueOf(value)
            } catch (ignored: Exception) {
                Invalid
            }
        }
    }
}
