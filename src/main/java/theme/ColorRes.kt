package theme

import androidx.annotation.AttrRes

/**
 * Theme attributes of the order status texts (resolved through the context's theme).
 */
object ColorRes {
    /** A complete order's status text: the theme's primary colour. */
    @AttrRes
    @JvmField
    val completeColor = com.velnerix.bbm.R.attr.colorPrimary

    /** Any other status text: the theme's status text colour (a colour, not a colour state list). */
    @AttrRes
    @JvmField
    val defaultColor = com.velnerix.bbm.R.attr.statusDefaultTextColor
}
