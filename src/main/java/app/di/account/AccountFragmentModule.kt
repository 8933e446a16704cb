/*
 * Dagger bindings for the ClubCardFragment2 account screen: interfaces are mapped to their
 * concrete presenter, use case and toolbar or progress helpers, while navigation, toolbar, error
 * and progress callbacks are taken from the fragment's host activity by casting it.
 */
package app.di.account

import androidx.appcompat.app.AlertDialog
import app.account.AccountPresenter
import app.feature.login.FeatureAccountView
import app.feature.login.FeatureLoginView
import app.feature.login.StringResources
import app.account.view.ClubCardFragment2
import bbm.browse.view.BannerCallbackAdapter
import bbm.browse.view.ProgressView
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import com.velnerix.bbm.app.domain.usecase.account.AccountFetchUseCase
import com.velnerix.bbm.app.domain.usecase.account.FetchCustomerDataUseCase
import app.navigation3.FragmentNavigationHandler
import dagger.Module
import dagger.Provides

@Module
class AccountFragmentModule {

    /**
     * The fragment instance itself is what consumers of FeatureAccountView receive.
     */
    @Provides
    fun provideAccountView(fragment: ClubCardFragment2): FeatureAccountView {
        return fragment
    }

    /**
     * Anything asking for FeatureLoginView gets AccountPresenter, so the presenter is reached
     * through that interface.
     */
    @Provides
    fun provideAccountPresenter(accountPresenter: AccountPresenter): FeatureLoginView {
        return accountPresenter
    }

    @Provides
    fun provideAccountComposedNameUseCase(getAccountComposedNameUseCase: FetchCustomerDataUseCase): AccountFetchUseCase {
        return getAccountComposedNameUseCase
    }

    /**
     * requireContext throws unless the fragment is attached; StringResources.titleRegister is
     * passed as the builder's theme resource argument.
     */
    @Provides
    fun provideDialogBuilder(fragment: ClubCardFragment2): AlertDialog.Builder {
        return AlertDialog.Builder(fragment.requireContext(), StringResources.titleRegister)
    }

    /**
     * This and every activity cast below need an attached fragment whose activity implements the
     * target interface, or the cast throws when Dagger builds the dependent object.
     */
    @Provides
    fun provideFragmentNavigationHandler(fragment: ClubCardFragment2): FragmentNavigationHandler {
        return fragment.activity as FragmentNavigationHandler
    }

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet {
        return mainToolbarSetter
    }

    @Provides
    fun provideMainToolbarSetterCallback(fragment: ClubCardFragment2): MainToolbarSet.ToolbarCallback2 {
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }

    @Provides
    fun provideErrorDispatcherCallback(fragment: ClubCardFragment2): ErrorView.ErrorViewCallback {
        return fragment.activity as ErrorView.ErrorViewCallback
    }

    @Provides
    fun provideBasketSetterCallback(fragment: ClubCardFragment2): ProgressView.ProgressCallback {
        return fragment.activity as ProgressView.ProgressCallback
    }

    /**
     * ProgressView resolves to BannerCallbackAdapter, and its ProgressCallback is the host
     * activity provided just above.
     */
    @Provides
    fun provideBasketSetter(basketSetter: BannerCallbackAdapter): ProgressView {
        return basketSetter
    }
}
