/*
 * A compound RelativeLayout that inflates a warning-box layout into itself and then styles it from
 * XML attributes. Every setter finds the inflated message, icon or container child by id, so
 * inflation must happen before any of them runs. Message text can be set as HTML directly or built
 * from a string resource plus a link through ViewUtils.
 */
package com.velnerix.bbm.app.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.velnerix.bbm.R
import com.velnerix.bbm.app.utils.DisplayUtils as DimensionUtils
import com.velnerix.bbm.app.util.ViewUtils
import com.velnerix.bbm.app.format.link.LinkTransformationMethod
import com.velnerix.bbm.util.setVisible

class WarningBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        // Must run before applyAttributes, whose setters look up these inflated children.
        inflate(context, R.layout.view_warning_box, this)
        applyAttributes(attrs)
    }

    /**
     * Wraps the resolved message resource, urlLink and linkText in the hrefWithMessage string
     * resource.
     */
    fun setLinkMessage(@StringRes message: Int, linkTransformationMethod: LinkTransformationMethod, urlLink: String?, linkText: String) {
        ViewUtils.setHtmlTextFromResource(
                findViewById<TextView>(com.velnerix.bbm.R.id.message),
                linkTransformationMethod,
                com.velnerix.bbm.R.string.hrefWithMessage,
                context.getString(message),
                urlLink,
                linkText)
    }

    /**
     * Returns the shown text, so HTML tags passed to setMessageText are not returned.
     */
    fun getMessageText() : String {
        return findViewById<TextView>(R.id.message)!!.text.toString()
    }

    fun setMessageText(value: String) {
        findViewById<TextView>(R.id.message)!!.text = Html.fromHtml(value)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // With no attributes, as when built from code, the inflated layout's defaults stay.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.WarningBoxView)
            typedArray.getString(R.styleable.WarningBoxView_text)?.let { setMessageText(it) }
            setIconVisibility(typedArray.getBoolean(R.styleable.WarningBoxView_showIcon, true))
            // Default is 13sp converted to pixels, matching the pixel unit setTextSize uses.
            setTextSize(
                    typedArray.getDimensionPixelSize(R.styleable.WarningBoxView_textSize, DimensionUtils.spToPx(13f, context)).toFloat()
            )
            setTextColor(
                    typedArray.getColor(R.styleable.WarningBoxView_textColor, resources.getColor(R.color.bbm__primaryTextColor))
            )
            // The default 8 is taken as raw pixels, not scaled by density.
            setBoxPadding(
                    typedArray.getDimensionPixelOffset(R.styleable.WarningBoxView_boxPadding, 8)
            )
            // Recycled only after every attribute has been read.
            typedArray.recycle()
        }
    }

    private fun setTextSize(textSize: Float) {
        findViewById<TextView>(R.id.message)!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    private fun setTextColor(@ColorInt textColor: Int) {
        findViewById<TextView>(R.id.message)!!.setTextColor(textColor)
    }

    private fun setBoxPadding(padding: Int) {
        findViewById<RelativeLayout>(R.id.boxContainer)!!.setPadding(padding, padding, padding, padding)
    }

    private fun setIconVisibility(showIcon: Boolean) {
        findViewById<ImageView>(R.id.warningIcon)!!.setVisible(showIcon)
    }

    private companion object
}
