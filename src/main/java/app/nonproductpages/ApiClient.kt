package app.nonproductpages

import com.velnerix.bbm.app.base.activity.QueueItView

/**
 * The content pages screen (NonProductPagesActivity) as its presenter drives it.
 */
interface ApiClient : QueueItView {

    /** A link outside the shop: the complete URL opens in the browser. */
    fun openExternalUrl(url: String)

    /** A shop link: its path opens as the next page. */
    fun openContentPage(url: String)
}
