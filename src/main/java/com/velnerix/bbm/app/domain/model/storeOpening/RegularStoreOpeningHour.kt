/*
 * Opening hours for one weekday, typed by DayOfWeek; opens, closes and the break list may each be
 * null.
 */
package com.velnerix.bbm.app.domain.model.storeOpening

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.velnerix.bbm.app.domain.model.StoreBreak

@Parcelize
data class RegularStoreOpeningHour(
    val day: DayOfWeek,
    override val opens: String?,
    override val closes: String?,
    override val storeBreaks: List<StoreBreak>?
) : Parcelable, StoreOpeningHour
