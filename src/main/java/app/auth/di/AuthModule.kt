package app.auth.di

import bbm.browse.view.MainToolbarSetter
import bbm.browse.view.ToolbarSetForwarder
import com.velnerix.bbm.auth.emailverification.view.EmailVerificationFragment
import dagger.Module
import dagger.Provides
import app.feedback.di.EmailVerificationPresenter
import emailverification.Presenter

@Module
class AuthModule {
    /**
     * Binds EmailVerificationPresenter as the generic Presenter for this graph.
     */
    @Provides
    fun providePresenter(presenter: EmailVerificationPresenter): Presenter {
        return presenter
    }

    @Provides
    fun provideToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSetter {
        return mainToolbarSetter
    }

    @Provides
    fun provideToolbarCallback(fragment: EmailVerificationFragment): MainToolbarSetter.Callback {
        // This throws unless the fragment is attached to an activity that implements
        // MainToolbarSetter.Callback.
        return fragment.activity as MainToolbarSetter.Callback
    }
}
