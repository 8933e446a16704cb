/*
 * Dagger bindings for the personal details screen: the activity itself serves as the view, and
 * concrete classes are exposed under their interface types for the presenter and the customer data
 * use case.
 */
package bbm.personaldetails.di

import bbm.personaldetails.PersonalDetailsContract
import bbm.personaldetails.presenter.PersonalDetailsPresenterImpl
import bbm.personaldetails.view.PersonalDetailsActivity
import com.velnerix.bbm.app.domain.usecase.account.AccountFetchUseCase as CustomerDataUseCase
import com.velnerix.bbm.app.domain.usecase.account.FetchCustomerDataUseCase as CustomerDataUseCaseImpl
import dagger.Module
import dagger.Provides

@Module
class PersonalDetailsModule {

    /**
     * Binds the view to the activity instance, so the presenter calls back into the same object
     * that hosts it.
     */
    @Provides
    fun providePersonalDetailsView(activity: PersonalDetailsActivity): PersonalDetailsContract.PersonalDetailsView = activity

    @Provides
    fun providePersonalDetailsPresenter(personalDetailsPresenter: PersonalDetailsPresenterImpl): PersonalDetailsContract.PersonalDetailsPresenter = personalDetailsPresenter

    @Provides
    fun provideGetAccountComposedNameUseCase(getAccountComposedNameUseCase: CustomerDataUseCaseImpl): CustomerDataUseCase = getAccountComposedNameUseCase
}
