@file:JvmName("TextViewHtml")

package com.velnerix.bbm.app.utils

import android.text.method.TransformationMethod
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Formats the string resource with the arguments, shows it as HTML with tappable links, and lets
 * the transformation method handle the links' clicks (KeyboardUtils.setFormattedHtmlResource on
 * this text view).
 */
fun TextView.setFormattedHtmlResource(
    transformationMethod: TransformationMethod,
    @StringRes resId: Int,
    vararg stringFormatArgs: Any
) = KeyboardUtils.setFormattedHtmlResource(this, transformationMethod, resId, *stringFormatArgs)
