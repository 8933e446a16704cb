/*
 * Dagger bindings for the submit-new-password screen, where each provider exposes an injected
 * implementation under the interface its consumers request. The fragment serves as the view. Four
 * callbacks come from the fragment's hosting activity by casting.
 */
package app.di.providers

import submitpasswordcontract.SubmitPasswordPresenterContract as PasswordPresenter
import submitpasswordcontract.SubmitPasswordViewContract as PasswordView
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.MessageForwarder
import bbm.browse.view.MessageViewAdapter
import bbm.browse.view.TextNotifier
import bbm.browse.view.ToolbarSetForwarder
import bbm.forgottenpassword.submitpassword.domain.ResetPasswordUseCase
import bbm.forgottenpassword.submitpassword.domain.SubmitPasswordPresenter as SubmitPasswordUseCase
import bbm.forgottenpassword.submitpassword.view.SubmitNewPasswordFragment
import submitpassword.SubmitPasswordPresenter
import app.navigation3.FragmentNavigationHandler
import dagger.Module
import dagger.Provides

@Module
internal class ForgottenPasswordModule {
    /**
     * The fragment itself implements the view contract, so the same instance is returned and
     * nothing new is built.
     */
    @Provides
    fun provideSubmitPasswordView(fragment: SubmitNewPasswordFragment): PasswordView {
        return fragment
    }

    @Provides
    fun provideSubmitPasswordPresenter(presenter: SubmitPasswordPresenter): PasswordPresenter {
        return presenter
    }

    /**
     * ResetPasswordUseCase is bound to the type imported as SubmitPasswordUseCase, which is the
     * domain package's SubmitPasswordPresenter.
     */
    @Provides
    fun provideSubmitPasswordUseCase(useCase: ResetPasswordUseCase): SubmitPasswordUseCase {
        return useCase
    }

    @Provides
    fun provideErrorDispatcher(errorDispatcher: MessageViewAdapter): ErrorView {
        return errorDispatcher
    }

    @Provides
    fun provideSuccessDispatcher(successDispatcher: MessageForwarder): TextNotifier {
        return successDispatcher
    }

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet {
        return mainToolbarSetter
    }

    /**
     * The fragment must be attached to an activity that implements this callback, because a null
     * or unrelated activity makes the cast fail. The same holds for the three providers below.
     */
    @Provides
    fun provideErrorCallback(fragment: SubmitNewPasswordFragment): ErrorView.ErrorViewCallback {
        return fragment.activity as ErrorView.ErrorViewCallback
    }

    @Provides
    fun provideSuccessCallback(fragment: SubmitNewPasswordFragment): TextNotifier.TextNotifierCallback {
        return fragment.activity as TextNotifier.TextNotifierCallback
    }

    @Provides
    fun provideFragmentNavigationHandler(fragment: SubmitNewPasswordFragment): FragmentNavigationHandler {
        return fragment.activity as FragmentNavigationHandler
    }

    @Provides
    fun provideMainToolbarCallback(fragment: SubmitNewPasswordFragment): MainToolbarSet.ToolbarCallback2 {
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }
}
