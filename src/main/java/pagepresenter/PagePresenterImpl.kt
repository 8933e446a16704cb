/*
 * Builds a viewer URL from a non-null search query with IntentUtils and shows it as a suggestion;
 * a null query does nothing, and dismiss shows the view's error state.
 */
package pagepresenter

import app.feature.contract.SearchPresenterContract
import app.feature.contract.SearchViewContract
import com.velnerix.bbm.app.utils.IntentUtils

/**
 * Presenter class implementation.
 */
class PagePresenterImpl constructor(private val view: SearchPresenterContract) : SearchViewContract {
    override fun showQuery(query: String?) {
        if (query != null) {
            view.showSuggestion(IntentUtils.buildViewerUrl(query))
        }
    }

    override fun dismiss() {
        view.showError()
    }
}
