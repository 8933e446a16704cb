/*
 * Dagger module that binds the screen's contract and domain interfaces to concrete classes. As a
 * result, the presenter receives the activity as its View and the use case implementation as its
 * SubmitNewPasswordUseCase.
 */
package bbm.forgottenpassword.submitpassword.di

import bbm.forgottenpassword.submitpassword.SubmitNewPasswordContract
import bbm.forgottenpassword.submitpassword.domain.SubmitNewPasswordUseCase
import bbm.forgottenpassword.submitpassword.domain.SubmitNewPasswordUseCaseImpl
import bbm.forgottenpassword.submitpassword.presenter.SubmitNewPasswordPresenter
import bbm.forgottenpassword.submitpassword.view.SubmitNewPasswordActivity
import dagger.Module
import dagger.Provides

@Module
class SubmitNewPasswordModule {

    @Provides
    fun providesView(activity: SubmitNewPasswordActivity): SubmitNewPasswordContract.View = activity

    @Provides
    fun providesPresenter(presenter: SubmitNewPasswordPresenter): SubmitNewPasswordContract.Presenter = presenter

    @Provides
    fun providesUseCase(useCase: SubmitNewPasswordUseCaseImpl): SubmitNewPasswordUseCase = useCase
}
