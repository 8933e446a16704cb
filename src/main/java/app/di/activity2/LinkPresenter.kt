/*
 * Routes a clicked link either to an external browser or to an in-app content page, based on what
 * the checker decides for the full URI string; a null URI is ignored.
 */
package app.di.activity2

import app.nonproductpages.ApiClient
import app.nonproductpages.NonProductPagesPresenter
import app.urlfilter.ExternalUrlChecker
import com.velnerix.bbm.app.base.activity.BaseActivityPresenter
import java.net.URI

class LinkPresenter(private val view: ApiClient,
                    private val shouldOpenLinkExternallyUseCase: ExternalUrlChecker) : BaseActivityPresenter(view), NonProductPagesPresenter {

    override fun onLinkClicked(uri: URI?) {
        uri?.let { safeUri ->
            if (shouldOpenLinkExternallyUseCase.shouldOpenExternally(safeUri.toString())) {
                view.openExternalUrl(safeUri.toString())
            } else {
                // Only rawPath is passed, so the scheme, host, query and fragment are dropped and
                // percent-encoding is kept.
                view.openContentPage(safeUri.rawPath)
            }
        }
    }
}
