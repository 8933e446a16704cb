package app.di.providers

import app.submitpassword.contract.PasswordPresenter
import app.submitpassword.contract.PasswordView
import bbm.browse.view.ErrorDispatcher
import bbm.browse.view.MainToolbarSetter
import bbm.browse.view.MessageForwarder
import bbm.browse.view.MessageViewAdapter
import bbm.browse.view.SuccessDispatcher
import bbm.browse.view.ToolbarSetForwarder
import bbm.forgottenpassword.submitpassword.domain.ResetPasswordUseCase
import bbm.forgottenpassword.submitpassword.domain.SubmitPasswordUseCase
import bbm.forgottenpassword.submitpassword.view.SubmitNewPasswordFragment
import app.submitpassword.presenter.SubmitPasswordPresenter
import app.navigation3.FragmentNavigationHandler
import dagger.Module
import dagger.Provides

/**
 * Each provider returns its argument, so these bind interfaces to concrete types; the fragment
 * itself serves as PasswordView.
 */
@Module
class ForgottenPasswordModule {
    @Provides
    fun provideSubmitPasswordView(fragment: SubmitNewPasswordFragment): PasswordView {
        return fragment
    }

    @Provides
    fun provideSubmitPasswordPresenter(presenter: SubmitPasswordPresenter): PasswordPresenter {
        return presenter
    }

    @Provides
    fun provideSubmitPasswordUseCase(useCase: ResetPasswordUseCase): SubmitPasswordUseCase {
        return useCase
    }

    @Provides
    fun provideErrorDispatcher(errorDispatcher: MessageViewAdapter): ErrorDispatcher {
        return errorDispatcher
    }

    @Provides
    fun provideSuccessDispatcher(successDispatcher: MessageForwarder): SuccessDispatcher {
        return successDispatcher
    }

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSetter {
        return mainToolbarSetter
    }

    @Provides
    fun provideErrorCallback(fragment: SubmitNewPasswordFragment): ErrorDispatcher.Callback {
        return fragment.activity as ErrorDispatcher.Callback
    }

    @Provides
    fun provideSuccessCallback(fragment: SubmitNewPasswordFragment): SuccessDispatcher.Callback {
        return fragment.activity as SuccessDispatcher.Callback
    }

    @Provides
    fun provideFragmentNavigationHandler(fragment: SubmitNewPasswordFragment): FragmentNavigationHandler {
        return fragment.activity as FragmentNavigationHandler
    }

    @Provides
    fun provideMainToolbarCallback(fragment: SubmitNewPasswordFragment): MainToolbarSetter.Callback {
        return fragment.activity as MainToolbarSetter.Callback
    }
}
