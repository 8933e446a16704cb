package app.di4

import androidx.appcompat.app.AlertDialog
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSetter
import bbm.browse.view.ToolbarSetForwarder
import app.club.ClubEmailPresenter
import clubcard.ClubCardPresenter
import clubcard.ClubCardView
import com.velnerix.bbm.app.domain.usecase.account.AccountFetchUseCase
import com.velnerix.bbm.app.domain.usecase.account.FetchCustomerDataUseCase
import com.velnerix.bbm.app.domain.usecase.club.ClubSearchUseCase
import com.velnerix.bbm.app.domain.usecase.club.ClubSearchUseCaseImpl
import com.velnerix.bbm.app.reports.CrashReporter
import com.velnerix.bbm.app.repository.SessionStore
import app.config2.AccountSettings
import dagger.Provides
import loyalty.card.DialogThemes
import loyalty.card.R
import loyalty.view.ClubCardFragment
import app.rating.AppRatingDialog
import app.rating.AnalyticsTracker
import app.navigation3.FragmentNavigationHandler
import app.hashing.AddToWalletLinkProvider
import app.hashing.AppHashProvider

/**
 * Dagger module for ClubCardFragment. Most providers expose a concrete class, or the fragment
 * itself, under an interface type.
 */
class FragmentModule {
 
    @Provides
    fun provideAlertDialogBuilder(fragment: ClubCardFragment): AlertDialog.Builder {
        // requireContext throws IllegalStateException unless the fragment is attached, so resolve
        // this only after attachment.
        return AlertDialog.Builder(fragment.requireContext(), DialogThemes.alertDialog)
    }
 
    @Provides
    fun provideAddToWalletLinkProvider(createAddToWalletLinkUseCase: AppHashProvider): AddToWalletLinkProvider {
        return createAddToWalletLinkUseCase
    }
 
    @Provides
    fun provideErrorViewListener(fragment: ClubCardFragment): ErrorView.Listener {
        return fragment
    }
 
    @Provides
    fun provideAccountFetchUseCase(getAccountComposedNameUseCase: FetchCustomerDataUseCase): AccountFetchUseCase {
        return getAccountComposedNameUseCase
    }
 
    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSetter {
        return mainToolbarSetter
    }
 
    @Provides
    fun provideMainToolbarSetterCallback(fragment: ClubCardFragment): MainToolbarSetter.Callback {
        // Throws if the fragment has no activity or the host activity does not implement
        // MainToolbarSetter.Callback.
        return fragment.activity as MainToolbarSetter.Callback
    }
 
    @Provides
    fun provideFragmentNavigationHandler(fragment: ClubCardFragment): FragmentNavigationHandler {
        // The same cast rule applies here: the host activity must implement
        // FragmentNavigationHandler.
        return fragment.activity as FragmentNavigationHandler
    }
 
    @Provides
    fun provideClubCardPresenter(presenter: ClubEmailPresenter): ClubCardPresenter {
        return presenter
    }
 
    @Provides
    fun provideClubSearchUseCase(useCase: ClubSearchUseCaseImpl): ClubSearchUseCase {
        return useCase
    }
 
    @Provides
    fun provideClubCardView(view: ClubCardFragment): ClubCardView {
        return view
    }
 
    @Provides
    fun provideAppRatingPrompt(fragment: ClubCardFragment, appRatingRequestRepository: SessionStore, crashReporter: CrashReporter, appConfig: AccountSettings): AnalyticsTracker {
        // requireActivity also throws unless the fragment is attached. The dialog gets the club
        // title and account rating string resources.
        return AppRatingDialog(fragment.requireActivity(), appRatingRequestRepository, crashReporter, appConfig, R.string.club_appRatingTitle, R.string.myAccount_rating)
    }
}
