package fendemex

import app.di.factory6.FendeMexPresenter
import app.fendemex.basket.BasketItemAdapter
import app.navigation3.FragmentNavigationHandler
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import bbm.scanandgo.basket.view.FendeMexBasketFragment
import dagger.Module
import dagger.Provides
import scanandgobasket.BasketRepository
import scanandgobasket.FendeMexPresenterContract

/**
 * The Scan & Go basket screen's module: the screen is its own view and its rows' listener; the
 * host activity gives navigation, the toolbar and the error messages.
 */
@Module
class FendeMexModule {

    @Provides
    fun provideBasketRepository(fragment: FendeMexBasketFragment): BasketRepository = fragment

    @Provides
    fun provideBasketItemListener(fragment: FendeMexBasketFragment): BasketItemAdapter.BasketItemListener = fragment

    @Provides
    fun provideBasketEmptyListener(fragment: FendeMexBasketFragment): BasketItemAdapter.BasketEmptyListener = fragment

    @Provides
    fun provideFendeMexPresenterContract(presenter: FendeMexPresenter): FendeMexPresenterContract = presenter

    /** Throws if the host activity is not a FragmentNavigationHandler. */
    @Provides
    fun provideFragmentNavigationHandler(fragment: FendeMexBasketFragment): FragmentNavigationHandler =
        fragment.activity as FragmentNavigationHandler

    @Provides
    fun provideMainToolbarSetter(forwarder: ToolbarSetForwarder): MainToolbarSet = forwarder

    /** Throws if the host activity is not a MainToolbarSet.ToolbarCallback2. */
    @Provides
    fun provideMainToolbarCallback(fragment: FendeMexBasketFragment): MainToolbarSet.ToolbarCallback2 =
        fragment.activity as MainToolbarSet.ToolbarCallback2

    /** Throws if the host activity is not an ErrorView.ErrorViewCallback. */
    @Provides
    fun provideErrorDispatcherCallback(fragment: FendeMexBasketFragment): ErrorView.ErrorViewCallback =
        fragment.activity as ErrorView.ErrorViewCallback
}
