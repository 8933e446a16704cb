package com.velnerix.bbm.app.view.dialog.postcode

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/** The postcode dialog's texts: its title, the confirm button and the header above the field. */
@Parcelize
data class PostcodeDialogModel(
    @StringRes
    val title: Int,
    @StringRes
    val confirmButtonCta: Int,
    @StringRes
    val headerText: Int,
) : Parcelable
