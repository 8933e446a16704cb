/*
 * Drives the privacy notice screen. A start call shows the loader and asks the content loader for
 * the notice, passing the presenter itself as the callback. On content, the loader is hidden and
 * the text is shown; on failure, the loader is hidden, an error is shown and the screen closes.
 */
package bbm.privacypolicy.di2

import bbm.privacypolicy.PrivacyPolicyContract
import com.velnerix.bbm.app.base.injection.BasePresenter
import com.velnerix.bbm.app.domain.cart.ContentLoader
import javax.inject.Inject

class PrivacyPolicyPresenter @Inject constructor(private val view: PrivacyPolicyContract.View2,
                             private val getPrivacyNoticeUseCase: ContentLoader)
    : BasePresenter(view), PrivacyPolicyContract.Presenter, ContentLoader.Callback {

    override fun onSuccess4() {
        with(view) {
            showLoading()
            getPrivacyNoticeUseCase.load(this@PrivacyPolicyPresenter)
        }
    }

    override fun onContent(content: String) {
        with(view) {
            hideLoading()
            showPrivacyNotice(content)
        }
    }

    override fun onError() {
        with(view) {
            hideLoading()
            showError()
            closeScreen4()
        }
    }

    override fun onNetworkError() {
        // Network failures get the same handling as other errors, so the screen closes either way.
        onError()
    }
}
