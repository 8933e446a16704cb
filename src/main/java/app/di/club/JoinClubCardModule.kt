/*
 * Dagger bindings for the join club card screen: club use case interfaces map to their
 * implementations, JoinClubCardFragment serves as the ConfirmView and ClubCardPresenter as the
 * CustomerView, and navigation and toolbar callbacks come from the fragment's host activity.
 */
package app.di.club

import app.club.di.ClubCardPresenter
import app.mvp.customer.ConfirmView
import app.mvp.customer.CustomerView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import bbm.joinclubcard.view.JoinClubCardFragment
import com.velnerix.bbm.app.domain.usecase.club.ChannelClubCardUseCase
import com.velnerix.bbm.app.domain.usecase.club.ClubCustomerUpdateUseCase
import com.velnerix.bbm.app.domain.usecase.club.ClubLookupUseCase
import com.velnerix.bbm.app.domain.usecase.club.CustomerDataUseCase
import app.navigation3.FragmentNavigationHandler
import dagger.Module
import dagger.Provides

@Module
class JoinClubCardModule {

    @Provides
    fun provideClubCardUseCase(useCase: ChannelClubCardUseCase): ClubLookupUseCase {
        return useCase
    }

    /**
     * Requests for ClubCustomerUpdateUseCase are satisfied by CustomerDataUseCase.
     */
    @Provides
    fun provideCreateGciClubCardUseCase(createGciClubCardUseCaseImpl: CustomerDataUseCase): ClubCustomerUpdateUseCase {
        return createGciClubCardUseCaseImpl
    }

    @Provides
    fun provideJoinClubCardView(view: JoinClubCardFragment): ConfirmView {
        return view
    }

    @Provides
    fun provideJoinClubCardPresenter(presenter: ClubCardPresenter): CustomerView {
        return presenter
    }

    /**
     * The fragment must be attached and its activity must implement FragmentNavigationHandler, or
     * this cast throws.
     */
    @Provides
    fun provideFragmentNavigationHandler(fragment: JoinClubCardFragment): FragmentNavigationHandler {
        return fragment.activity as FragmentNavigationHandler
    }

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet {
        return mainToolbarSetter
    }

    /**
     * ToolbarSetForwarder, bound above as MainToolbarSet, is paired with this callback, which is
     * the same host activity cast to ToolbarCallback2.
     */
    @Provides
    fun provideMainToolbarSetterCallback(fragment: JoinClubCardFragment): MainToolbarSet.ToolbarCallback2 {
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }
}
