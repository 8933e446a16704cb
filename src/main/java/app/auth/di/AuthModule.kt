/*
 * Dagger module for the email-verification screen that gives out no new objects: it returns the
 * EmailVerificationPresenter it receives as the Presenter, the ToolbarSetForwarder as the
 * MainToolbarSet, and the fragment's host activity as the toolbar callback.
 */
package app.auth.di

import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import com.velnerix.bbm.auth.emailverification.view.EmailVerificationFragment
import dagger.Module
import dagger.Provides
import app.feedback.di.EmailVerificationPresenter
import emailverification.Presenter

@Module
class AuthModule {
    @Provides
    fun providePresenter(presenter: EmailVerificationPresenter): Presenter {
        return presenter
    }

    @Provides
    fun provideToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet {
        return mainToolbarSetter
    }

    @Provides
    fun provideToolbarCallback(fragment: EmailVerificationFragment): MainToolbarSet.ToolbarCallback2 {
        // This throws unless the fragment is attached to an activity that implements
        // MainToolbarSet.ToolbarCallback2.
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }
}
