/*
 * Optional min and max float bounds, parcelable so they can travel in Android bundles.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FloatRange(
    val max: Float?,
    val min: Float?
) : Parcelable
