/*
 * Inline error box with an icon and a message, hidden until an error is shown. The background
 * colour and icon come from the ErrorAlertView styled attributes and fall back to the error
 * defaults. Links inside an HTML message go through a LinkTransformationMethod that calls back
 * into onUrlClick. showErrorWithLink instead makes the whole label clickable, and both paths pass
 * a string to messageLinkCallback.
 */
package bbm.browse.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import com.velnerix.bbm.app.utils.KeyboardUtils as TextInputUtils
import com.velnerix.bbm.app.utils.urlspan.LinkTransformationMethod
import com.velnerix.bbm.app.utils.urlspan.UrlClickListener
import com.velnerix.bbm.extension.setVisibleIf
import binding.ImageTextBinding
import app.bbm.ColorRes
import app.bbm.DrawableRes
import app.bbm.StyleableRes

class ErrorAlertView : LinearLayout, UrlClickListener {

    @VisibleForTesting
    val binding = ImageTextBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Passes this view as the UrlClickListener, so tapped links arrive in onUrlClick, and tints
     * links with the error_alert_link colour.
     */
    private val urlSpanHelper = LinkTransformationMethod(this, ContextCompat.getColor(context, ColorRes.error_alert_link))

    var messageLinkCallback: MessageLinkListener? = null

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        applyAttributes(attributeSet)
        // Starts hidden; showError or showErrorWithLink makes it visible.
        setVisibleIf(false)
    }

    private fun applyAttributes(attributeSet: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attributeSet, StyleableRes.ErrorAlertView)
        binding.innerLayout.setBackgroundColor(
            typedArray.getColor(
                StyleableRes.ErrorAlertView_alertBackgroundColor,
                ContextCompat.getColor(context, ColorRes.error_alert_background)
            )
        )
        binding.icon.setImageResource(typedArray.getResourceId(StyleableRes.ErrorAlertView_alertIcon, DrawableRes.ic_error_alert))
        // The TypedArray must be recycled once both values have been read.
        typedArray.recycle()
    }

    override fun onUrlClick(url: String) {
        messageLinkCallback?.onLinkClicked(url)
    }

    fun hide() {
        setVisibleIf(false)
    }

    fun showError(errorMessage: String) {
        // The message is parsed as HTML, and its links are handled by urlSpanHelper.
        TextInputUtils.setHtmlText(binding.labelText, urlSpanHelper, errorMessage)
        setVisibleIf(true)
    }

    fun showErrorWithLink(errorMessage: String) {
        TextInputUtils.setUnderlinedLinks(binding.labelText, errorMessage, binding.labelText.currentTextColor)
        // Reports the whole message, not a single URL, as the clicked link.
        binding.labelText.setOnClickListener { messageLinkCallback?.onLinkClicked(errorMessage) }
        setVisibleIf(true)
    }

    @VisibleForTesting
    fun getErrorMessage(): String {
        return binding.labelText.text.toString()
    }

    fun interface MessageLinkListener {
        fun onLinkClicked(errorLink: String)
    }
}
