/*
 * Pairs a numeric coverage amount with its unit string.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductCoverage(
    val value: Double,
    val uom: String
) : Parcelable
