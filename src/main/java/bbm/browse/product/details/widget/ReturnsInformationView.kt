/*
 * Shows return-policy text in the subtitle of an inflated title/subtitle layout and passes taps on
 * its links to an outside callback. At construction, the init block gives KeyboardUtils the
 * subtitle view, the returns content resource, the link string and a LinkTransformationMethod that
 * takes this view as its UrlClickListener. onUrlClick then forwards each URL to
 * returnsInformationCallback, which the host assigns after construction.
 */
package bbm.browse.product.details.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import bbm.browse.R
import com.velnerix.bbm.app.utils.KeyboardUtils
import com.velnerix.bbm.app.utils.urlspan.LinkTransformationMethod
import com.velnerix.bbm.app.utils.urlspan.UrlClickListener
import app.productdetails.binding.TitleSubtitleBinding

/**
 * A LinearLayout containing HTML-rendered return policy information
 */

class ReturnsInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), UrlClickListener {

    @VisibleForTesting
    val binding: TitleSubtitleBinding = TitleSubtitleBinding.inflate(LayoutInflater.from(context), this, true)

    var returnsInformationCallback: ReturnsInformationCallback? = null

    init {
        setUpLinks()
    }

    private fun setUpLinks() {
        KeyboardUtils.setFormattedHtmlResource(
            binding.subtitleText,
            LinkTransformationMethod(this), R.string.returns_information_content, context.getString(R.string.returns_information_link)
        )
    }

    /**
     * If no callback has been set, the click is dropped without any effect.
     */
    override fun onUrlClick(url: String) {
        returnsInformationCallback?.onUrlClick(url)
    }

    interface ReturnsInformationCallback {
        fun onUrlClick(url: String)
    }
}
