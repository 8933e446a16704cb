/*
 * Shows an availability message on a TextView by making it visible, setting its text, and
 * colouring it with the given colour resource.
 */
package com.velnerix.bbm.app.view.fulfilment

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.velnerix.bbm.extension.setVisibleIf

fun TextView.setAvailabilityText(message: String, @ColorRes colorRes: Int) {
    setVisibleIf(true)
    setTextColor(ContextCompat.getColor(context, colorRes))
    text = message
}
