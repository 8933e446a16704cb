/*
 * Extends the base login presenter with a step after login. When legacyClubCardRepository holds a
 * club card, the merge result goes to linkLegacyClubCardUseCase.loadItem with this presenter as
 * its callback, and the view closes once a callback reports back. When there is no card, the view
 * closes at once. Each callback path ends in one finish call on the view.
 */
package bbm.auth.login.di

import com.velnerix.bbm.app.domain.clubcard.ItemActionUseCase
import com.velnerix.bbm.app.domain.core.login.LoginUseCase as LoginAndMergeBasketUseCase
import com.velnerix.bbm.app.domain.startup.AnalyticsTracker
import com.velnerix.bbm.app.repository.LegacyClubCardProvider
import com.velnerix.bbm.login.presenter.LoginPresenter as BaseLoginPresenter
import com.velnerix.bbm.login.presenter.BrowseActions
import com.velnerix.bbm.login.view.LoginView

class LoginPresenter(
    view: LoginView,
    private val legacyClubCardRepository: LegacyClubCardProvider,
    private val linkLegacyClubCardUseCase: ItemActionUseCase,
    loginAndMergeBasketUseCase: LoginAndMergeBasketUseCase,
    syncLocalStoreUseCase: AnalyticsTracker
) : BaseLoginPresenter(view, loginAndMergeBasketUseCase, syncLocalStoreUseCase),
    ItemActionUseCase.ItemActionCallback, BrowseActions {

    private val loginView = view

    override fun onLoginSuccess(resolutionResult: Int) {
        super.onLoginSuccess(resolutionResult)
        if (legacyClubCardRepository.getClubCard() != null) {
            linkLegacyClubCardUseCase.loadItem(this@LoginPresenter, resolutionResult)
        } else {
            loginView.finishWithMergeResolution(resolutionResult)
        }
    }

    override fun onSuccess() {
        linkLegacyClubCardUseCase.execute()
        super.onSuccess()
    }

    override fun onSuccess(resolutionResult: Int) {
        loginView.finishWithMergeResolution(resolutionResult)
    }

    override fun onNotFound(resolutionResult: Int) {
        loginView.finishWithMergeResolution(resolutionResult)
    }

    override fun onError(navigationDestination: Int) {
        // Errors finish with the given destination and a fixed second argument of 1, not with a
        // merge resolution.
        loginView.finishWithResolutions(navigationDestination, 1)
    }

}
