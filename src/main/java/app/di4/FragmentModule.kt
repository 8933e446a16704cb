/*
 * Dagger module for the club card screen that binds concrete classes to the interfaces they are
 * injected as. The ClubCardFragment from the graph serves as the screen's view and as its error
 * callback. Its host activity is cast to serve as the toolbar callback and the navigation handler.
 * The module also builds an alert dialog builder and an AppRatingDialog, exposed as the
 * AnalyticsTracker. Several of these providers read the fragment's context or activity, so they
 * only work while the fragment is attached.
 */
package app.di4

import androidx.appcompat.app.AlertDialog
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import app.club.ClubEmailPresenter
import clubcardcontract.ClubCardPresenter
import clubcardcontract.ClubCardView
import com.velnerix.bbm.app.domain.usecase.account.AccountFetchUseCase
import com.velnerix.bbm.app.domain.usecase.account.FetchCustomerDataUseCase
import com.velnerix.bbm.app.domain.usecase.club.ClubSearchUseCase
import com.velnerix.bbm.app.domain.usecase.club.ClubSearchUseCaseImpl
import com.velnerix.bbm.app.reports.CrashReporter
import com.velnerix.bbm.app.repository.SessionStore
import app.config2.AccountSettings
import dagger.Module
import dagger.Provides
import resources.DialogThemes
import loyalty.card.R
import loyalty.view.ClubCardFragment2 as ClubCardFragment
import app.rating.AppRatingDialog
import app.rating.AnalyticsTracker
import app.navigation3.FragmentNavigationHandler
import app.hashing.AddToWalletLinkProvider
import app.hashing.AppHashProvider

@Module
class FragmentModule {
 
    @Provides
    fun provideAlertDialogBuilder(fragment: ClubCardFragment): AlertDialog.Builder {
        // The builder uses the fragment's context, so requireContext throws if this is provided
        // while the fragment is not attached.
        return AlertDialog.Builder(fragment.requireContext(), DialogThemes.alert)
    }
 
    /**
     * This provider and the others that return their argument unchanged are plain bindings,
     * letting Dagger inject the concrete class wherever the interface type is requested.
     */
    @Provides
    fun provideAddToWalletLink(createAddToWalletLinkUseCase: AppHashProvider): AddToWalletLinkProvider {
        return createAddToWalletLinkUseCase
    }
 
    @Provides
    fun provideFragmentContract(fragment: ClubCardFragment): ErrorView.ErrorViewCallback {
        return fragment
    }
 
    @Provides
    fun provideAccountComposedNameUseCase(getAccountComposedNameUseCase: FetchCustomerDataUseCase): AccountFetchUseCase {
        return getAccountComposedNameUseCase
    }
 
    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet {
        return mainToolbarSetter
    }
 
    @Provides
    fun provideMainToolbarCallback(fragment: ClubCardFragment): MainToolbarSet.ToolbarCallback2 {
        // Throws if the fragment has no activity or the host activity does not implement
        // MainToolbarSet.ToolbarCallback2.
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }
 
    @Provides
    fun provideFragmentNavigationHandler(fragment: ClubCardFragment): FragmentNavigationHandler {
        // Like the toolbar callback above, this throws when the fragment has no activity or the
        // activity does not implement FragmentNavigationHandler.
        return fragment.activity as FragmentNavigationHandler
    }
 
    @Provides
    fun provideScreenPresenter(presenter: ClubEmailPresenter): ClubCardPresenter {
        return presenter
    }
 
    @Provides
    fun provideClubUseCase(useCase: ClubSearchUseCaseImpl): ClubSearchUseCase {
        return useCase
    }
 
    @Provides
    fun provideScreenView(view: ClubCardFragment): ClubCardView {
        return view
    }
 
    @Provides
    fun provideAppRatingDialog(fragment: ClubCardFragment, appRatingRequestRepository: SessionStore, crashReporter: CrashReporter, appConfig: AccountSettings): AnalyticsTracker {
        // The dialog is built on the host activity rather than on the fragment and takes two
        // string resources for its texts; requireActivity throws if the fragment is detached.
        return AppRatingDialog(fragment.requireActivity(), appRatingRequestRepository, crashReporter, appConfig, R.string.club_appRatingTitle, R.string.myAccount_rating)
    }
}
