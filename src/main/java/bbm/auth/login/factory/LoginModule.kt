/*
 * Dagger module for the login screen that binds interfaces to concrete types. The activity serves
 * as LoginView, the presenter serves as BrowseActions, and implementation classes serve as the
 * use-case and tracker interfaces. Each method only returns its injected argument, so Dagger must
 * be able to construct each argument type itself.
 */
package bbm.auth.login.factory

import bbm.auth.login.di.LoginPresenter
import bbm.auth.login.view.BqukLoginActivity
import com.velnerix.bbm.app.domain.clubcard.ItemActionUseCase
import com.velnerix.bbm.app.domain.clubcard.ItemActionUseCaseImpl
import com.velnerix.bbm.app.domain.usecase.loginmerge.LoginAndMergeBasketUseCase
import com.velnerix.bbm.app.domain.core.login.LoginInteractor
import com.velnerix.bbm.app.domain.startup.AnalyticsTracker
import com.velnerix.bbm.app.domain.startup.StoreSource
import com.velnerix.bbm.login.presenter.BrowseActions
import com.velnerix.bbm.login.view.LoginView
import dagger.Module
import dagger.Provides

@Module
class LoginModule {

    @Provides
    fun provideLoginView(activity: BqukLoginActivity): LoginView {
        return activity
    }

    @Provides
    fun providePresenter(presenter: LoginPresenter): BrowseActions {
        return presenter
    }

    @Provides
    fun provideLoginAndMergeBasketUseCase(useCase: LoginInteractor): LoginAndMergeBasketUseCase {
        return useCase
    }

    @Provides
    fun provideAnalyticsTracker(useCase: StoreSource): AnalyticsTracker {
        return useCase
    }

    /**
     * This is the same binding as in RegistrationModule, so both screens get ItemActionUseCaseImpl
     * for ItemActionUseCase.
     */
    @Provides
    fun provideLinkLegacyClubCardUseCase(linkLegacyClubCardWithUserUseCase: ItemActionUseCaseImpl): ItemActionUseCase {
        return linkLegacyClubCardWithUserUseCase
    }
}
