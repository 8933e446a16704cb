/*
 * Routes link clicks from non-product pages. ExternalUrlChecker judges the full URI string: if it
 * says external, the view opens the whole URL; otherwise the view gets only the path.
 */
package bbm.browse.nonProductPages.presenter

import app.urlfilter.ExternalUrlChecker
import bbm.browse.nonProductPages.NonProductPagesContract
import com.velnerix.bbm.app.base.injection.BasePresenter
import java.net.URI

class NonProductPagesPresenter(private val view: NonProductPagesContract.NonProductPagesView,
                               private val shouldOpenLinkExternallyUseCase: ExternalUrlChecker)
    : BasePresenter(view), NonProductPagesContract.NonProductPagesPresenterContract {

    override fun onLinkClicked(uri: URI?) {
        // A null URI is silently ignored, so nothing opens.
        if (uri != null) {
            if (shouldOpenLinkExternallyUseCase.shouldOpenExternally(uri.toString())) {
                view.openExternalUrl(uri.toString())
            } else {
                // rawPath keeps percent-encoding and drops scheme, host, query and fragment, so
                // path /a%20b with query q=1 passes just /a%20b.
                view.openInternalPath(uri.rawPath)
            }
        }
    }
}
