/*
 * Holds a lead time as a minimum and maximum day count plus optional date strings, parcelable so
 * it can pass in Android bundles.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeadTime(val days: Days, val date: Date? = null) : Parcelable {

    @Parcelize
    data class Days(val minDay: Int, val maxDay: Int) : Parcelable

    @Parcelize
    data class Date(val minDate: String?, val maxDate: String?) : Parcelable

    companion object {

        /**
         * Leaves date null, so fromDays(2, 5) gives days 2 to 5 and no dates.
         */
        fun fromDays(minDay: Int, maxDay: Int) = LeadTime(Days(minDay, maxDay))
    }
}
