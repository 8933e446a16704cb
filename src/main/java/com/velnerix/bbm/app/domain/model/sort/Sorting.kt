/*
 * Parcelable sort option; every field has a default, so instances can set any subset.
 */
package com.velnerix.bbm.app.domain.model.sort

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Sorting(
    val name: String? = null,

    val nameResourceId: Int? = null,

    val selected: Boolean = false,

    val value: String? = null
) : Parcelable
