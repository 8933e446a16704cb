/*
 * Pairs a view that opens links, either externally by full URL or internally by path, with a
 * presenter that receives clicked, possibly null, URIs.
 */
package bbm.browse.nonProductPages

import com.velnerix.bbm.app.base.injection.BaseContract
import java.net.URI

interface NonProductPagesContract {
    interface NonProductPagesView : BaseContract.View2 {
        fun openExternalUrl(completeUrl: String)

        fun openInternalPath(url: String)
    }

    interface NonProductPagesPresenterContract : BaseContract.Presenter {
        fun onLinkClicked(uri: URI?)
    }
}
