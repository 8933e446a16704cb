/*
 * Holds one store's details and lets them be passed between Android components through
 * hand-written Parcelable code. Store.writeToParcel writes every field in a fixed order: a
 * nullable object gets a 1 or 0 flag first, and a nullable list gets a flag, then its size, then
 * each item. CREATOR.createFromParcel reads them back in exactly that order, so any field change
 * must be made in both methods at the same place. The nested WcmsContent and ClickAndCollect
 * classes follow the same pattern. Three helpers look up a stock product, format the phone number
 * and decide whether stock is available.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.velnerix.bbm.app.domain.model.storeOpening.RegularStoreOpeningHour
import com.velnerix.bbm.app.domain.model.storeOpening.SeasonalStoreOpeningHour
import com.velnerix.bbm.app.net.model.product.ProductStockLevel
import com.velnerix.bbm.app.net.model.store.StoreCoordinates

/**
 * distance, the phone number and most lists may be null, while storeCoordinates, salesOrganization
 * and wcmsContent must always be present because they are parcelled without a null flag.
 */
data class Store(
    val id: String,
    val name: String,
    val distance: Double?,
    val storeCoordinates: StoreCoordinates,
    val telephoneNumber: String?,
    val additionalContacts: List<ContactItem>?,
    val departmentContacts: List<ContactItem>?,
    val openingHours: List<RegularStoreOpeningHour>?,
    val facilities: List<String>?,
    val salesOrganization: String,
    val stockProducts: List<StockProduct>?,
    val openingTimes: OpeningTimes?,
    val clickAndCollect: ClickAndCollect?,
    val seasonalOpeningHours: List<SeasonalStoreOpeningHour>?,
    val additionalOpeningHours: List<RegularStoreOpeningHour>?,
    val wcmsContent: List<WcmsContent>,
    val emergencyMessageTitle: String?,
    val emergencyMessageText: String?,
    val storeOpeningHoursTitle: String?
) : Parcelable {
    /**
     * Parcels a single string, and reading casts it with as String, so a parcel holding null where
     * html belongs throws instead of building an object.
     */
    data class WcmsContent(val html: String) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(html)
        }

        override fun describeContents() = 0


        /**
         * Naming the companion object CREATOR gives the outer class the static CREATOR field that
         * Android looks for when it unparcels this type.
         */
        companion object CREATOR : Parcelable.Creator<WcmsContent> {
            override fun createFromParcel(source: Parcel): WcmsContent {
                return WcmsContent(source.readString() as String)
            }

            override fun newArray(size: Int): Array<WcmsContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ClickAndCollect(
        val availability: Availability?,
        val tickAvailability: Availability,
        val availabilityDescription: String?,
        val showOpeningTimesFor: OpeningTimeDay?,
        val unavailableProductNames: List<String>,
        val isClickCollectAvailable: Boolean,
        val trainingReadyStore: Boolean
    ) : Parcelable {
        /**
         * Only the constant name is parcelled, not value, so renaming a constant changes what
         * valueOf must find when reading.
         */
        enum class Availability(val value: String) {
            ALL_AVAILABLE("AllAvailable"),
            SOME_AVAILABLE("SomeAvailable"),
            ALL_NOT_AVAILABLE("AllNotAvailable")
        }

        /**
         * UNKNOWN has no value, so its value property is null.
         */
        enum class OpeningTimeDay(val value: String? = null) {
            UNKNOWN,
            TODAY("Today"),
            TOMORROW("Tomorrow"),
        }

        /**
         * Write order is an availability flag and name, the tickAvailability name, the
         * description, a showOpeningTimesFor flag and name, the product names and two booleans
         * stored as 1 or 0. createFromParcel must keep this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (availability != null) {
                dest.writeInt(1)
                dest.writeString(availability.name)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(tickAvailability.name)
            dest.writeString(availabilityDescription)

            if (showOpeningTimesFor != null) {
                dest.writeInt(1)
                dest.writeString(showOpeningTimesFor.name)
            } else {
                dest.writeInt(0)
            }
            dest.writeStringList(unavailableProductNames)
            dest.writeInt(if (isClickCollectAvailable) 1 else 0)
            dest.writeInt(if (trainingReadyStore) 1 else 0)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<ClickAndCollect> {
            /**
             * Kotlin evaluates constructor arguments from left to right, which is what makes each
             * read line up with the matching write. An enum name that matches no constant makes
             * valueOf throw IllegalArgumentException.
             */
            override fun createFromParcel(source: Parcel) =
                ClickAndCollect(
                    if (source.readInt() != 0) Availability.valueOf(source.readString() as String) else null,
                    Availability.valueOf(source.readString() as String),
                    source.readString(),
                    if (source.readInt() != 0) OpeningTimeDay.valueOf(source.readString() as String) else null,
                    source.createStringArrayList() as List<String>,
                    source.readInt() != 0,
                    source.readInt() != 0
                )


            override fun newArray(size: Int): Array<ClickAndCollect?> {
                return arrayOfNulls(size)
            }

        }

    }

    /**
     * Example list encoding: two contacts write 1, 2 and then both items, an empty list writes 1,
     * 0, and null writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)

        if (distance != null) {
            dest.writeInt(1)
            dest.writeDouble(distance)
        } else {
            dest.writeInt(0)
        }

        // Written with no flag because the field is non-null, and read back directly by
        // StoreCoordinates.CREATOR.
        this.storeCoordinates.writeToParcel(dest, flags)
        dest.writeString(telephoneNumber)

        if (additionalContacts != null) {
            dest.writeInt(1)
            dest.writeInt(additionalContacts.size)
            for (contact in additionalContacts) {
                contact.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }

        if (departmentContacts != null) {
            dest.writeInt(1)
            dest.writeInt(departmentContacts.size)
            for (dept in departmentContacts) {
                dept.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }

        if (openingHours != null) {
            dest.writeInt(1)
            dest.writeInt(openingHours.size)
            for (hour in openingHours) {
                hour.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }

        // writeStringList handles a null list on its own, so no flag is written here, and
        // createStringArrayList returns null for it when reading.
        dest.writeStringList(facilities)
        dest.writeString(salesOrganization)

        if (stockProducts != null) {
            dest.writeInt(1)
            dest.writeInt(stockProducts.size)
            for (stockProduct in stockProducts) {
                stockProduct.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }

        if (openingTimes != null) {
            dest.writeInt(1)
            this.openingTimes.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        if (clickAndCollect != null) {
            dest.writeInt(1)
            this.clickAndCollect.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        if (seasonalOpeningHours != null) {
            dest.writeInt(1)
            dest.writeInt(seasonalOpeningHours.size)
            for (seasonalOpeningHour in seasonalOpeningHours) {
                seasonalOpeningHour.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }


        if (additionalOpeningHours != null) {
            dest.writeInt(1)
            dest.writeInt(additionalOpeningHours.size)
            for (item in additionalOpeningHours) {
                item.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }

        // wcmsContent is non-null, so only its size and its items are written, without a presence
        // flag.
        dest.writeInt(wcmsContent.size)
        for (item in wcmsContent) {
            item.writeToParcel(dest, flags)
        }

        // These three strings are read back as the last three constructor arguments, in this same
        // order.
        dest.writeString(emergencyMessageTitle)
        dest.writeString(emergencyMessageText)
        dest.writeString(storeOpeningHoursTitle)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store {
            val id = parcel.readString() as String
            val name = parcel.readString() as String
            // The flag must be read before the double. Reading the double unconditionally would
            // consume bytes that belong to storeCoordinates.
            val distance = if (parcel.readInt() != 0) parcel.readDouble() else null
            val storeCoordinates = StoreCoordinates.CREATOR.createFromParcel(parcel)
            val telephoneNumber = parcel.readString()

            val additionalContacts = if (parcel.readInt() != 0) {
                // The size is read first. MutableList then calls the lambda once for each index in
                // order, so the items come off the parcel one after another.
                MutableList(parcel.readInt(), { ContactItem.CREATOR.createFromParcel(parcel) })

            } else null

            val departmentContacts = if (parcel.readInt() != 0) {
                MutableList(parcel.readInt(), { ContactItem.CREATOR.createFromParcel(parcel) })

            } else null

            val openingHours = if (parcel.readInt() != 0) {
                // parcelableCreator looks up the Parcelable.Creator of the given type, because
                // this class does not name that creator directly.
                MutableList(parcel.readInt(), { parcelableCreator<RegularStoreOpeningHour>().createFromParcel(parcel) })

            } else null

            val facilities = parcel.createStringArrayList()
            val salesOrganization = parcel.readString() as String

            val stockProducts = if (parcel.readInt() != 0) {
                MutableList(parcel.readInt(), { StockProduct.CREATOR.createFromParcel(parcel) })

            } else null

            val openingTimes = if (parcel.readInt() != 0) {
                OpeningTimes.CREATOR.createFromParcel(parcel)

            } else null

            val clickAndCollect = if (parcel.readInt() != 0) {
                ClickAndCollect.CREATOR.createFromParcel(parcel)

            } else null

            val seasonalOpeningHours = if (parcel.readInt() != 0) {
                MutableList(parcel.readInt(), { parcelableCreator<SeasonalStoreOpeningHour>().createFromParcel(parcel) })

            } else null

            val additionalOpeningHours = if (parcel.readInt() != 0) {
                MutableList(parcel.readInt(), { parcelableCreator<RegularStoreOpeningHour>().createFromParcel(parcel) })

            } else null

            // There is no flag here, which matches the size-only write of wcmsContent.
            val wcmsContents = MutableList(parcel.readInt(), { WcmsContent.CREATOR.createFromParcel(parcel) })

            // The three trailing readString calls run in argument order and fill
            // emergencyMessageTitle, emergencyMessageText and storeOpeningHoursTitle.
            return Store(
                id,
                name,
                distance,
                storeCoordinates,
                telephoneNumber,
                additionalContacts,
                departmentContacts,
                openingHours,
                facilities,
                salesOrganization,
                stockProducts,
                openingTimes,
                clickAndCollect,
                seasonalOpeningHours,
                additionalOpeningHours,
                wcmsContents,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Required by Parcelable.Creator. It returns an empty array of the requested size.
         */
        override fun newArray(size: Int): Array<Store?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns the first entry whose ean equals the argument, or null when there is no match or
     * stockProducts is null. A null argument is compared with == as well, so it matches only an
     * entry whose ean is also null.
     */
    fun getStockProduct(ean: String?): StockProduct? {
        val p = stockProducts?.firstOrNull {
            it.ean == ean
        }
        return p
    }

    /**
     *
     * @return Telephone number with the stores dialing code.
     *
     * This method adds the dialing code of the store to the [telephoneNumber] of the store.
     * The [telephoneNumber] might have a leading 0 (zero), which is removed by calling this method.
     *
     * Note: This method does NOT check for any additional (area) dialing code. The dialing code
     * is only determined by this method by the [salesOrganization]
     */
    fun getTelephoneNumberWithDialingCode(): String? {

        // Returns early for a missing number. After this line telephoneNumber is smart-cast to
        // non-null.
        telephoneNumber ?: return null

        // Some telephone numbers contain whitespaces - clean this first.
        var currentNumber = telephoneNumber.replace(" ", "")

        //Some numbers already include the country code (such as "+44") - return as is.
        if (currentNumber.startsWith("+")) return currentNumber

        //Remove leading 0 (zero)
        if (currentNumber.startsWith("0")) {
            // replaceFirst removes only the first zero, and that zero is the leading one here. For
            // example, "01234 567890" becomes "01234567890" and then "1234567890", which is
            // appended to the code for salesOrganization. "+44 20 7946" only loses its spaces and
            // returns early. Only space characters are stripped, so tabs or dashes stay in the
            // number.
            currentNumber = currentNumber.replaceFirst("0", "")
        }
        return StoreDialingCode.getDialingCodeForSalesOrganization(salesOrganization) + currentNumber
    }

    /**
     * Returns true straight away when clickAndCollect exists and lists no unavailable products.
     * When clickAndCollect is null, or the list has entries, the when subject is null or false and
     * the else branch runs. That branch is true only if some stock product is InStock or LowStock,
     * and false when stockProducts is null or empty.
     */
    fun hasStockFor(): Boolean {
        return when (clickAndCollect?.unavailableProductNames?.isEmpty()) {
            true -> {
                true
            }

            else -> {
                if (stockProducts == null) false
                else {
                    (stockProducts.any {
                        it.stockLevel == ProductStockLevel.InStock || it.stockLevel == ProductStockLevel.LowStock
                    })
                }
            }
        }
    }

}
