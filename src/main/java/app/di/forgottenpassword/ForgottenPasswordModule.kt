/*
 * Dagger bindings for the create-new-password screen. Each provider returns its argument under an
 * interface type, so consumers depend on ErrorView, MainToolbarSet, ResetPasswordView,
 * SendResetPasswordUseCase, ResetPasswordScreen and the callbacks rather than on concrete classes.
 * The fragment itself is the screen, while the error, toolbar and navigation callbacks come from
 * its host activity. These providers can therefore only run while the fragment is attached to an
 * activity that implements all three.
 */
package app.di.forgottenpassword

import app.di.factories3.ResetPasswordPresenter
import app.navigation3.FragmentNavigationHandler
import app.resetpassword.view.ResetPasswordScreen
import app.resetpassword.view.ResetPasswordView
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.MessageViewAdapter
import bbm.browse.view.ToolbarSetForwarder
import bbm.forgottenpassword.ciam.createpassword.view.CreateNewPasswordFragment
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.ResetPasswordInteractor
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.SendResetPasswordUseCase
import dagger.Module
import dagger.Provides

@Module
internal class ForgottenPasswordModule  {

    @Provides
    fun provideErrorDispatcher(errorDispatcher: MessageViewAdapter): ErrorView {
        return errorDispatcher
    }

    @Provides
    fun provideErrorDispatcherCallback(fragment: CreateNewPasswordFragment): ErrorView.ErrorViewCallback {
        // A detached fragment with a null activity, or a host that lacks this interface, makes the
        // cast throw during injection.
        return fragment.activity as ErrorView.ErrorViewCallback
    }

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet {
        return mainToolbarSetter
    }

    @Provides
    fun provideMainToolbarCallback(fragment: CreateNewPasswordFragment): MainToolbarSet.ToolbarCallback2 {
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }

    @Provides
    fun provideCreatePasswordPresenter(presenter: ResetPasswordPresenter): ResetPasswordView {
        return presenter
    }

    @Provides
    fun provideResetPasswordUseCase(resetPasswordUseCaseImpl: ResetPasswordInteractor): SendResetPasswordUseCase {
        return resetPasswordUseCaseImpl
    }

    @Provides
    fun provideCreatePasswordView(fragment: CreateNewPasswordFragment) : ResetPasswordScreen {
        return fragment
    }

    @Provides
    fun provideFragmentNavigationHandler(fragment: CreateNewPasswordFragment) : FragmentNavigationHandler {
        return fragment.activity as FragmentNavigationHandler
    }
}
