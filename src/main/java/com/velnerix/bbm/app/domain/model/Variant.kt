/*
 * Parcelable product variant with a required EAN; only isEnabled is mutable, other fields are
 * fixed.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Variant(
        val variantName: String?,
        val variantValue: String?,
        val ean: String,
        var isEnabled: Boolean,
        val compositeProductId: String? = null
) : Parcelable
