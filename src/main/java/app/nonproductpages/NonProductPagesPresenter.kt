package app.nonproductpages

import com.velnerix.bbm.app.base.activity.ActivityView
import java.net.URI

/**
 * The content pages screen's presenter (NonProductPagesActivity): a link tapped on a page opens
 * outside the app or as the next page in it.
 */
interface NonProductPagesPresenter : ActivityView {

    /** A null URI does nothing. */
    fun onLinkClicked(uri: URI?)
}
