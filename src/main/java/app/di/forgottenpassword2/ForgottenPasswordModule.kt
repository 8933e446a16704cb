/*
 * Dagger module that wires the forgotten-password email screen. It binds the fragment as the view
 * and binds the presenter and use-case implementations to the interfaces their consumers ask for.
 * The toolbar callback and the navigation handler are taken from the fragment's host activity.
 */
package app.di.forgottenpassword2

import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import bbm.forgottenpassword.emailentry.view.ForgottenPasswordEmailFragment
import app.password.ForgottenPasswordPresenterImpl
import com.velnerix.bbm.app.domain.usecase.password.ForgotPasswordUseCase
import com.velnerix.bbm.app.domain.usecase.password.ForgotPasswordUseCase2
import dagger.Module
import dagger.Provides
import emailentry.EmailEntryPresenter
import emailentry.EmailEntryView
import app.navigation3.FragmentNavigationHandler

@Module
class ForgottenPasswordModule {
  @Provides
  fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet = mainToolbarSetter

  /**
   * The host activity must implement MainToolbarSet.ToolbarCallback2. A null activity (fragment not
   * attached) also makes the cast throw.
   */
  @Provides
  fun provideToolbarCallback(fragment: ForgottenPasswordEmailFragment): MainToolbarSet.ToolbarCallback2 =
      fragment.activity as MainToolbarSet.ToolbarCallback2

  @Provides
  fun provideNavigationHandler(fragment: ForgottenPasswordEmailFragment): FragmentNavigationHandler {
    // Like the toolbar callback, this cast throws if the host activity does not implement
    // FragmentNavigationHandler or if the fragment has no activity.
    return fragment.activity as FragmentNavigationHandler
  }

  @Provides
  fun provideView(fragment: ForgottenPasswordEmailFragment): EmailEntryView = fragment

  @Provides
  fun providePresenter(forgottenPasswordPresenter: ForgottenPasswordPresenterImpl): EmailEntryPresenter = forgottenPasswordPresenter

  /**
   * Requests for ForgotPasswordUseCase receive the ForgotPasswordUseCase2 instance.
   */
  @Provides
  fun provideForgottenPasswordUseCase(forgottenPasswordUseCase: ForgotPasswordUseCase2): ForgotPasswordUseCase = forgottenPasswordUseCase
}
