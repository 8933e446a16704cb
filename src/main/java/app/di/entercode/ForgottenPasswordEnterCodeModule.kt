/*
 * Dagger module that supplies the enter-code screen's dependencies. Three providers hand back an
 * injected implementation under an interface type. One exposes ResetPasswordCodeFragment itself as
 * the view. The other four cast the fragment's host activity to ToolbarCallback2,
 * ErrorViewCallback, TextNotifierCallback and FragmentNavigationHandler. So the fragment must be
 * attached to an activity implementing all four when these are resolved, or the casts throw.
 */
package app.di.entercode

import app.forgottenpassword.di2.ResetPasswordPasscodePresenter
import app.ui.forgottenpassword.ForgottenPasswordView
import app.ui.forgottenpassword.ResetPasswordView
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.TextNotifier
import bbm.browse.view.ToolbarSetForwarder
import bbm.forgottenpassword.ciam.entercode.view.ResetPasswordCodeFragment
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.PasscodeValidationInteractor
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.ValidatePasscodeUseCase
import app.navigation3.FragmentNavigationHandler
import dagger.Module
import dagger.Provides

@Module
internal class ForgottenPasswordEnterCodeModule {

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet =
        mainToolbarSetter

    /**
     * The cast needs a non-null activity, so this can only be resolved after the fragment is
     * attached.
     */
    @Provides
    fun provideMainToolbarCallback(fragment: ResetPasswordCodeFragment) =
        fragment.activity as MainToolbarSet.ToolbarCallback2

    @Provides
    fun provideErrorDispatcherCallback(fragment: ResetPasswordCodeFragment) =
        fragment.activity as ErrorView.ErrorViewCallback

    @Provides
    fun provideSuccessDispatcherCallback(fragment: ResetPasswordCodeFragment) =
        fragment.activity as TextNotifier.TextNotifierCallback

    @Provides
    fun provideEnterCodeView(fragment: ResetPasswordCodeFragment): ForgottenPasswordView =
        fragment

    /**
     * Whatever asks for ResetPasswordView receives the ResetPasswordPasscodePresenter instance.
     */
    @Provides
    fun bindPresenter(presenter: ResetPasswordPasscodePresenter): ResetPasswordView =
        presenter

    @Provides
    fun provideForgottenPasswordUseCase(useCase: PasscodeValidationInteractor): ValidatePasscodeUseCase =
        useCase

    @Provides
    fun provideFragmentNavigationHandler(fragment: ResetPasswordCodeFragment): FragmentNavigationHandler =
        fragment.activity as FragmentNavigationHandler

}
