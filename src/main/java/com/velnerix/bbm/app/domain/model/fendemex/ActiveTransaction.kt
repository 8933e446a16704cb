package com.velnerix.bbm.app.domain.model.fendemex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize requires FendeMexBasket to be Parcelable as well, and both fields default to null.
 */
@Parcelize
data class ActiveTransaction constructor(
    val id: String? = null,

    val fendeMexBasket: FendeMexBasket? = null,
) : Parcelable
