/*
 * Renders a seller caption for a product and, for marketplace products, turns the seller name into
 * a tappable link that calls onSellerNameClick. setSellerInfo shows the view and chooses plain or
 * linked text. The linked text is built as HTML with an anchor whose href is only a fragment, then
 * parsed to a Spannable. Each URLSpan that carries that fragment is replaced by a
 * CallbackClickableSpan, so a tap runs the lambda instead of opening a URL.
 */
package bbm.browse.product.details.widget

import android.content.Context
import android.net.Uri
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import bbm.browse.R
import com.velnerix.bbm.app.utils.KeyboardUtils
import com.velnerix.bbm.app.utils.SpannableStringUtils.replaceSpan
import com.velnerix.bbm.app.utils.HtmlUtils.fromHtmlCompat
import com.velnerix.bbm.app.utils.urlspan.CallbackClickableSpan
import com.velnerix.bbm.extension.setVisibleIf
import app.analytics.search.AnalyticsConstants
import app.productdetails.binding.CaptionBinding

/**
 * A LinearLayout containing seller information content
 */

class SellerInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @VisibleForTesting
    val binding: CaptionBinding = CaptionBinding.inflateInto(LayoutInflater.from(context), this)

    /**
     * Defaults to a no-op, so taps made before a listener is assigned do nothing. The click span
     * reads this property at tap time, so a later reassignment still takes effect.
     */
    var onSellerNameClick: () -> Unit = {}

    init {
        // Without this movement method, the clickable spans set on the caption would not respond
        // to touches.
        binding.captionText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Configures the caption text for a product's seller:
     *
     * Display the seller name as clickable link for marketplace products
     * Display the seller name in text if it's not a marketplace product
     */

    fun setSellerInfo(sellerName: String, isMarketplaceProduct: Boolean) {
        // setVisibleIf is passed true on every call, so the view is shown whatever its earlier
        // visibility.
        this.setVisibleIf(true)

        val message = if (isMarketplaceProduct) {
            KeyboardUtils.appendClickableIcon(context, AnalyticsConstants.MARKETPLACE_SELLER_ICON, buildSellerText(sellerName))
        } else {
            // Non-marketplace products get a plain String with no spans, so the name is not
            // clickable.
            plainSellerText(sellerName)
        }
        binding.captionText.text = message
    }

    private fun buildSellerText(sellerName: String): CharSequence {
        val sellerTextHtml = context.getString(R.string.seller_info_prefix) + " " + sellerLinkHtml(sellerName)
        val spanned = sellerTextHtml.fromHtmlCompat()
        val spannable = SpannableString(spanned)
        attachSellerClicks(spannable)
        return spannable
    }

    private fun plainSellerText(sellerName: String): String = context.getString(R.string.seller_info_prefix) + " " + sellerName

    private fun attachSellerClicks(spannable: SpannableString) {
        // Only spans whose URL fragment equals SELLER_PAGE_FRAGMENT are swapped. For example,
        // "#sellerpage" parses to fragment "sellerpage" and matches, while any other link in the
        // prefix keeps its URLSpan.
        val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        spans.filter { urlSpan ->
            isSellerPageLink(urlSpan.url)
        }.forEach { span ->
            val clickableSpan = createClickSpan()
            spannable.replaceSpan(span, clickableSpan)
        }
    }

    private fun isSellerPageLink(url: String) = Uri.parse(url).fragment == SELLER_PAGE_FRAGMENT

    /**
     * The name is HTML-escaped before it goes inside the anchor, so a name like "A&B <x>" shows
     * literally rather than being parsed as markup.
     */
    private fun sellerLinkHtml(sellerName: String): String = "<a href=\"#$SELLER_PAGE_FRAGMENT\">${TextUtils.htmlEncode(sellerName)}</a>"

    private fun createClickSpan(): CallbackClickableSpan = CallbackClickableSpan {
        onSellerNameClick()
    }


    private companion object {
        private const val SELLER_PAGE_FRAGMENT = "sellerpage"
    }
}
