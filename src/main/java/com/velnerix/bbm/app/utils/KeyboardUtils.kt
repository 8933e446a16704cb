/*
 * Groups helpers for the soft keyboard and focus, and for filling TextViews with HTML and
 * span-decorated text. The keyboard calls fetch the InputMethodManager from a context and act on a
 * view's window token. The HTML setters parse markup with Html.fromHtml and install
 * LinkMovementMethod so links in the result respond to taps. The span builders return
 * SpannableString copies, and appendClickableIcon places an icon and a click handler on one shared
 * character.
 */
package com.velnerix.bbm.app.utils

import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.TransformationMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.velnerix.bbm.R
import com.velnerix.bbm.app.utils.HtmlUtils.fromHtmlCompat
import com.velnerix.bbm.app.utils.SpannableStringUtils.replaceSpan
import com.velnerix.bbm.app.view.WeakDrawableSpan

object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // Nothing happens when no view has focus, since the window token is taken from the focused
        // view.
        if (activity.currentFocus != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
        }
    }

    @JvmStatic
    fun hideKeyboardFrom(editText: EditText) {
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(editText: EditText) {
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun toggleKeyboard(context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Shows the keyboard if it is hidden and hides it if it is shown, using the forced show
        // flag.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    @JvmStatic
    fun configureSoftInput(activity: Activity?) {
        val window = activity?.window
        // A null activity or window is ignored; this mode keeps the keyboard hidden when the
        // window gains focus.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    @JvmStatic
    fun clearAllFocus(activity: Activity) {
        var current: View? = null
        // Clearing focus can hand it to another view, so the loop repeats until nothing is focused
        // or the same view still holds focus.
        do {
            current = activity.currentFocus
            current?.clearFocus()
        } while (current != null && activity.currentFocus != current)
    }

    @JvmStatic
    fun setFormattedHtmlResource(textView: TextView,transformationMethod:TransformationMethod, @StringRes resId: Int, vararg stringFormatArgs: Any?) {
        val context = textView.context
        // Format arguments are inserted before HTML parsing, so they may themselves contain
        // markup.
        val htmlText = context.getString(resId, *stringFormatArgs)

        setHtmlText(textView,transformationMethod,htmlText)
    }

    @JvmStatic
    fun setHtmlText(textView: TextView,transformationMethod:TransformationMethod, htmlText: String) {
        textView.text = Html.fromHtml(htmlText)
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.transformationMethod=transformationMethod
    }

    /**
     * Extension form of setFormattedHtmlResource that takes non-null format arguments.
     */
    fun TextView.setFormattedHtml(transformationMethod: TransformationMethod,@StringRes resId: Int, vararg stringFormatArgs: Any) {
        val htmlText = context.getString(resId, *stringFormatArgs)
        applyHtmlText(transformationMethod,htmlText)
    }

    fun TextView.applyHtmlText(transformationMethod: TransformationMethod, htmlText: String) {
        text = Html.fromHtml(htmlText)
        movementMethod = LinkMovementMethod.getInstance()
        this.transformationMethod = transformationMethod
    }

    @JvmStatic
    fun setUnderlinedLinks(textView: TextView, message: String, linkColor: Int) {
        val spannable = SpannableString(message.fromHtmlCompat())
        // Each URLSpan is swapped for an UnderlineSpan drawn in linkColor, so the result shows
        // underlines but holds no link targets.
        val spanned = spannable.getSpans(0, message.length, URLSpan::class.java)
        for (span in spanned) {
            val underlineSpan = object : UnderlineSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = linkColor
                }
            }
            spannable.replaceSpan(span, underlineSpan)
        }
        textView.text = spannable
    }

    @JvmStatic
    fun appendClickableIcon(
        context: Context,
        @DrawableRes iconResId: Int,
        message: CharSequence,
        callback: () -> Unit = NoOpCallback
    ): SpannableString {

        // Three spaces are appended and the spans cover only the middle one: message "Hi" becomes
        // length 5, so the spans run from 3 to 4.
        val textBuilder = SpannableStringBuilder(message).append("   ")
        val spanStart = textBuilder.length - 2
        val spanEnd = spanStart + 1

        val drawableSpan = ContextCompat.getDrawable(context, iconResId)?.apply {
            // Bounds are set to the intrinsic size because a drawable span draws within the
            // drawable's bounds.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }?.let { drawable ->
            WeakDrawableSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE)
        }

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                callback()
            }
        }

        // The image and click spans share the same one-character range, so the icon itself is the
        // click target.
        textBuilder.setSpan(drawableSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        textBuilder.setSpan(clickableSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        return SpannableString(textBuilder)
    }
    fun buildColoredSuffix(context: Context, primaryText: Int, optional: Int, withColor: Boolean): SpannableString {

        // When withColor is false, only the primary string is returned.
        val builder = SpannableStringBuilder(context.getString(primaryText)).apply {
            if (withColor) {
                append(" ")
                // Start is taken after the separating space, so only the suffix text takes the
                // color.
                val start = length
                append(context.getString(R.string.colored_suffix))
                val end = length

                setSpan(
                    ForegroundColorSpan(context.resources.getColor(optional)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        return SpannableString(builder)
    }

    fun formatBoldHtml(context: Context, formatResId: Int, boldText: String): Spanned {
        // The bold tags go in before formatting, so the resource's placeholder receives markup
        // that fromHtml then renders bold.
        val boldValue = "<b>$boldText</b>"
        val formattedString = context.getString(formatResId, boldValue)
        return Html.fromHtml(formattedString)
    }

    /**
     * Singleton no-op used as the default callback.
     */
    private object NoOpCallback: () -> Unit {
        override fun invoke() = Unit
    }

}
