/*
 * Declares both sides of the privacy notice screen: the presenter starts loading, and the view
 * shows progress, the notice or an error.
 */
package bbm.privacypolicy

import com.velnerix.bbm.app.base.injection.BaseContract

interface PrivacyPolicyContract {

    interface Presenter : BaseContract.Presenter {

        fun onSuccess4()
    }

    interface View2 : BaseContract.View2 {

        fun showLoading()

        fun showPrivacyNotice(privacyNotice: String)

        fun hideLoading()

        fun showError()

        fun closeScreen4()
    }
}
