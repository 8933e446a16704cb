/*
 * Dagger module that supplies the change-password screen's dependencies. Host-activity callbacks
 * for errors, toolbar and fragment navigation are taken from the injected fragment's activity by
 * casting. Concrete classes are bound to the interfaces the presenter and fragment consume. The
 * presenter is exposed as ReviewScreenView and the fragment as ReviewScreenActions, so each side
 * receives the other only through an interface.
 */
package app.changepassword.di

import accountfactory.ChangePasswordPresenter
import app.navigation3.FragmentNavigationHandler
import app.review.screen.ReviewScreenActions
import app.review.screen.ReviewScreenView
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import bbm.changepassword.view.ChangePasswordFragment
import com.velnerix.bbm.app.domain.usecase.account.PasswordUpdateUseCase
import com.velnerix.bbm.app.domain.usecase.account.ChangePasswordUseCase as PasswordUpdateUseCaseImpl
import com.velnerix.bbm.app.domain.usecase.password.ChangePasswordUseCase
import com.velnerix.bbm.app.domain.usecase.password.ChangePasswordUseCase2
import dagger.Module
import dagger.Provides

@Module
class ChangePasswordModule {

    /**
     * The cast fails at injection time if the fragment is not attached or its activity does not
     * implement the interface, so every host activity must implement each cast callback.
     */
    @Provides
    fun provideErrorDispatcherCallback(fragment: ChangePasswordFragment): ErrorView.ErrorViewCallback =
        fragment.activity as ErrorView.ErrorViewCallback

    @Provides
    fun provideMainToolbarCallback(fragment: ChangePasswordFragment): MainToolbarSet.ToolbarCallback2 =
        fragment.activity as MainToolbarSet.ToolbarCallback2

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet = mainToolbarSetter

    @Provides
    fun provideChangePasswordPresenter(presenter: ChangePasswordPresenter): ReviewScreenView = presenter

    /**
     * The password-package ChangePasswordUseCase is satisfied by ChangePasswordUseCase2.
     */
    @Provides
    fun provideChangePasswordUseCase(changePasswordUseCase: ChangePasswordUseCase2): ChangePasswordUseCase = changePasswordUseCase

    /**
     * The account-package ChangePasswordUseCase is imported under an alias so it can coexist with
     * the password-package type of the same name, and it is provided as PasswordUpdateUseCase.
     */
    @Provides
    fun provideUpdatePasswordUseCase(updatePasswordUseCase: PasswordUpdateUseCaseImpl): PasswordUpdateUseCase = updatePasswordUseCase

    @Provides
    fun provideChangePasswordView(fragment: ChangePasswordFragment): ReviewScreenActions = fragment

    @Provides
    fun provideFragmentNavigationHandler(fragment: ChangePasswordFragment): FragmentNavigationHandler =
        fragment.activity as FragmentNavigationHandler
}
