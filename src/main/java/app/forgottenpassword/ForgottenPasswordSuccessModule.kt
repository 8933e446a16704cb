/*
 * Dagger bindings for the reset-password success screen. The fragment is the view, and its host
 * activity supplies the toolbar callback and the navigation handler. The toolbar forwarder and the
 * presenter are exposed through their interfaces.
 */
package app.forgottenpassword

import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import bbm.forgottenpassword.ciam.success.view.ResetPasswordSuccessFragment
import dagger.Module
import dagger.Provides
import app.navigation3.FragmentNavigationHandler
import weltevex.ScreenContract
import weltevex.ScreenContractExtension
import app.forgottenpassword2.ForgottenPasswordPresenter

@Module
class ForgottenPasswordSuccessModule {

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet {
        return mainToolbarSetter
    }

    @Provides
    fun provideToolbarCallback(fragment: ResetPasswordSuccessFragment): MainToolbarSet.ToolbarCallback2 {
        // This hard cast throws if the fragment has no activity yet or the activity does not
        // implement this callback, so it must be resolved only while the fragment is attached.
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }

    @Provides
    fun providePresenter(presenter: ForgottenPasswordPresenter): ScreenContract {
        return presenter
    }

    @Provides
    fun provideView(fragment: ResetPasswordSuccessFragment): ScreenContractExtension {
        return fragment
    }

    @Provides
    fun provideNavigationHandler(fragment: ResetPasswordSuccessFragment): FragmentNavigationHandler {
        return fragment.activity as FragmentNavigationHandler
    }
}
