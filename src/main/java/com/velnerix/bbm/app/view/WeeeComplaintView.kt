/*
 * Shows a notice whose title and subtitle depend on whether the product is a marketplace product.
 * setupView picks each string for that case, joins the subtitle lead and link text with a space,
 * and passes the result to setFormattedHtmlResource with the weee_subtitle_format resource and a
 * LinkTransformationMethod built on this view. The view itself implements UrlClickListener and
 * forwards each clicked URL to weeeComplaintCallback, so links work only after the owner sets that
 * callback.
 */
package com.velnerix.bbm.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import binding.WeeeComplaintBinding
import com.velnerix.bbm.R
import com.velnerix.bbm.app.utils.KeyboardUtils.setFormattedHtmlResource
import com.velnerix.bbm.app.utils.urlspan.LinkTransformationMethod
import com.velnerix.bbm.app.utils.urlspan.UrlClickListener

class WeeeComplaintView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
), UrlClickListener {
    interface WeeeComplaintCallback {
        fun onUrlClick(url: String)
    }

    @VisibleForTesting
    val binding: WeeeComplaintBinding = WeeeComplaintBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * While null, link clicks are dropped.
     */
    var weeeComplaintCallback: WeeeComplaintCallback? = null

    /**
     * Each call overwrites both title and subtitle, so it can be repeated when the product
     * changes.
     */
    fun setupView(isMarketplaceProduct: Boolean) {
        binding.apply {
            titleText.text = getTitleText(isMarketplaceProduct)
            // For a marketplace product this is weee_marketplace_subtitle, a space, then
            // weee_marketplace_link, passed as one format argument.
            val linkText = getSubtitleLead(isMarketplaceProduct) + " " + getLinkText(isMarketplaceProduct)
            setFormattedHtmlResource(
                    tvWeeeSubTitle,
                    LinkTransformationMethod(this@WeeeComplaintView),
                    R.string.weee_subtitle_format,
                    linkText
            )
        }
    }

    private fun getLinkText(isMarketplaceProduct: Boolean): String {
        return context.getString(if (isMarketplaceProduct) R.string.weee_marketplace_link else R.string.weee_link)
    }

    private fun getSubtitleLead(isMarketplaceProduct: Boolean): String {
        return context.getString(if (isMarketplaceProduct) R.string.weee_marketplace_subtitle else R.string.weee_subtitle)
    }

    private fun getTitleText(isMarketplaceProduct: Boolean): String {
        return context.getString(if (isMarketplaceProduct) R.string.weee_marketplace_title else R.string.weee_title)
    }

    override fun onUrlClick(url: String) {
        weeeComplaintCallback?.onUrlClick(url)
    }

}
