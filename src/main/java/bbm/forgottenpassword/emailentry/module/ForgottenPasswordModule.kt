/*
 * Dagger module that binds the screen's contract interfaces to concrete instances, so the
 * presenter and use case can be injected against abstract types.
 */
package bbm.forgottenpassword.emailentry.module

import bbm.forgottenpassword.emailentry.ForgottenPasswordContract
import bbm.forgottenpassword.emailentry.presenter.ForgottenPasswordPresenter
import bbm.forgottenpassword.emailentry.view.ForgottenPasswordActivity
import com.velnerix.bbm.app.domain.usecase.password.ForgotPasswordUseCase2 as LoginService
import com.velnerix.bbm.app.domain.usecase.password.ForgotPasswordUseCase as LoginUseCase
import dagger.Module
import dagger.Provides

@Module
class ForgottenPasswordModule {

    @Provides
    fun provideView(activity: ForgottenPasswordActivity): ForgottenPasswordContract.ForgottenPasswordView {
        return activity
    }


    @Provides
    fun providePresenter(forgottenPasswordPresenter: ForgottenPasswordPresenter): ForgottenPasswordContract.ForgottenPasswordPresenterContract {
        return forgottenPasswordPresenter
    }

    @Provides
    fun provideSendUseCase(forgottenPasswordUseCase: LoginService): LoginUseCase {
        return forgottenPasswordUseCase
    }
}
