/*
 * Immutable banner data: nullable text and styling strings plus a non-null display flag.
 */
package com.velnerix.bbm.app.domain.model.globalbanner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can travel in Bundles.
 */
@Parcelize
data class GlobalBannerContent(
    val type: String?,
    val id: String?,
    val message: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val messageFontSize: String?,
    val shouldDisplay: Boolean
) : Parcelable
