/*
 * Opening hours whose day is a plain unvalidated String instead of DayOfWeek; times and breaks may
 * be null.
 */
package com.velnerix.bbm.app.domain.model.storeOpening

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.velnerix.bbm.app.domain.model.StoreBreak

@Parcelize
data class SeasonalStoreOpeningHour(
    val day: String,
    override val opens: String?,
    override val closes: String?,
    override val storeBreaks: List<StoreBreak>?
) : Parcelable, StoreOpeningHour
