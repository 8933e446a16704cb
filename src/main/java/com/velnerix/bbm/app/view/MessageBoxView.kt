/*
 * Shows a header, a message and an icon inside a padded container, inflated and attached to this
 * layout when the view is constructed. When the view comes from XML, the init block reads its
 * styled attributes once to set message text, icon visibility, text size, text colour and padding.
 * The public setters change the same child views afterwards, so a later call replaces whatever the
 * attributes applied. Header and message strings are parsed as HTML. setMessageLink instead builds
 * the message from a link template through KeyboardUtils. The getters return only the plain text
 * of what is shown.
 */
package com.velnerix.bbm.app.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.VisibleForTesting
import binding.ConstraintTextBinding
import com.velnerix.bbm.R
import com.velnerix.bbm.app.utils.DisplayUtils
import com.velnerix.bbm.app.utils.KeyboardUtils
import com.velnerix.bbm.app.utils.urlspan.LinkTransformationMethod
import com.velnerix.bbm.extension.setTextOrHide
import com.velnerix.bbm.extension.setVisibleIf
import app.bbm.ColorRes
import app.bbm.StyleableRes

class MessageBoxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Declared before the init block so the inflated views already exist when applyAttributes
     * runs; the true argument attaches the layout as children of this RelativeLayout.
     */
    @VisibleForTesting
    val binding = ConstraintTextBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Without attrs, as when built from code, none of the defaults below are applied, and the
        // child views keep whatever the layout file gives them.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.messageBoxStyleable)
            // Only applied when the attribute is present, and it goes through setMessageText, so
            // the value is parsed as HTML.
            typedArray.getString(StyleableRes.messageText)?.let { setMessageText(it) }
            setIconVisibility(typedArray.getBoolean(StyleableRes.showIcon, true))
            // The fallback comes from DisplayUtils.spToPx with 13f, and setTextSize applies it in
            // pixel units, so the size is not scaled a second time.
            setTextSize(
                typedArray.getDimensionPixelSize(
                    StyleableRes.textSize,
                    DisplayUtils.spToPx(13f, context)
                ).toFloat()
            )
            setTextColor(
                typedArray.getColor(
                    StyleableRes.textColor,
                    resources.getColor(ColorRes.defaultText)
                )
            )
            // getDimensionPixelOffset returns the fallback unchanged, so 8 is used as a plain
            // pixel count with no density conversion.
            setBoxPadding(typedArray.getDimensionPixelOffset(StyleableRes.boxPadding, 8))
            // Every read happens before this line; the typed array must not be used after it is
            // recycled.
            typedArray.recycle()
        }
    }

    private fun setBoxPadding(padding: Int) {
        binding.container.setPadding(padding, padding, padding, padding)
    }

    private fun setIconVisibility(showIcon: Boolean) {
        binding.imageView.setVisibleIf(showIcon)
    }

    private fun setTextColor(textColor: Int) {
        binding.secondText.setTextColor(textColor)
    }

    private fun setTextSize(textSize: Float) {
        binding.secondText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * Replaces any text set by setMessageText. The template R.string.text_with_link is filled with
     * the message resource, the link and the link text, and a null link is passed as an empty
     * string.
     */
    fun setMessageLink(
        stringResId: Int,
        linkTransformationMethod: LinkTransformationMethod,
        link: String?,
        linkText: String
    ) {
        KeyboardUtils.setFormattedHtmlResource(
            binding.secondText,
            linkTransformationMethod,
            R.string.text_with_link,
            context.getString(stringResId),
            link.orEmpty(),
            linkText
        )
    }

    /**
     * Returns the plain characters only; any markup from setHeaderText does not come back.
     */
    fun getHeaderText(): String = binding.firstText.text.toString()

    fun setHeaderText(value: String) {
        // The HTML is parsed first, and the resulting spanned text goes to setTextOrHide.
        binding.firstText.setTextOrHide(Html.fromHtml(value))
    }

    fun getMessageText(): String = binding.secondText.text.toString()

    fun setMessageText(value: String) {
        binding.secondText.text = Html.fromHtml(value)
    }

    fun setMessageBackground(resId: Int) {
        binding.container.setBackgroundResource(resId)
    }

    fun setMessageIcon(resId: Int) {
        binding.imageView.setImageResource(resId)
    }

    private companion object {}
}
