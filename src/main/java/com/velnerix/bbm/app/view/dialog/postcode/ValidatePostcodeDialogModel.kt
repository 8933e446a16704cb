/*
 * A parcelable set of string resource ids for the dialog's header, message and button, carried in
 * fragment arguments.
 */
package com.velnerix.bbm.app.view.dialog.postcode

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValidatePostcodeDialogModel(
    @StringRes
    val header: Int,
    @StringRes
    val message: Int,
    @StringRes
    val button: Int,
) : Parcelable
