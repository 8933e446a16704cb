/*
 * Dagger module that wires the product results screen, binding interfaces to their implementations
 * and exposing the hosting fragment and its activity under several callback and handler types.
 * Several providers cast fragment.activity to an interface, so the host activity must implement
 * SearchHeaderAdapterDelegate, MainToolbarSetter.Callback and FragmentNavigationHandler, or the
 * cast fails when that dependency is created. Providers that read the activity also need the
 * fragment attached at that point. Some bindings chain together: the navigation handler feeds
 * EnergyLabelNavigator, and the activity's inflater feeds SortOptionsAdapter.
 */
package bbm.browse.product.results.di

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.af
import bbm.browse.R
import bbm.browse.product.results.ProductResultsContract
import bbm.browse.product.results.presenter.ProductResultsPresenter
import bbm.browse.product.results.view.ClickListenerProvider
import bbm.browse.product.results.view.EndlessScrollListener
import bbm.browse.product.results.view.ProductAdapter
import bbm.browse.product.results.view.ProductAdapterImpl
import bbm.browse.product.results.view.ProductClickListenerFactory
import bbm.browse.product.results.view.ProductClickListenerImpl
import bbm.browse.product.results.view.ProductListCallbacks
import bbm.browse.product.results.view.ProductResultsFragment
import bbm.browse.product.results.view.ProductScrollListener
import bbm.browse.product.results.view.PromotionalTnCNavigator
import bbm.browse.product.results.view.RetryClickListener
import bbm.browse.product.results.view.SortOptionsAdapter
import bbm.browse.view.MainToolbarSetter
import bbm.browse.view.MainToolbarSetterImpl
import bbm.browse.view.SearchHeaderAdapterDelegate
import energylabel.EnergyLabelNavigator
import com.velnerix.bbm.app.view.divider.DividerItemDecoration
import app.navigation3.FragmentNavigationHandler
import dagger.Module
import dagger.Provides

@Module
class ProductResultsModule {
    @Provides
    fun provideSearchHeaderAdapterDelegate(fragment: ProductResultsFragment): SearchHeaderAdapterDelegate =
        fragment.activity as SearchHeaderAdapterDelegate

    @Provides
    fun provideMainToolbarCallback(fragment: ProductResultsFragment): MainToolbarSetter.Callback =
        fragment.activity as MainToolbarSetter.Callback

    @Provides
    fun provideMainToolbarSetter(impl: MainToolbarSetterImpl): MainToolbarSetter = impl

    /**
     * The presenter is exposed only through its ResultsTracker type, so anything asking for that
     * interface receives a ProductResultsPresenter.
     */
    @Provides
    fun providePresenter(productSearchResultsPresenterImpl: ProductResultsPresenter): ProductResultsContract.ResultsTracker =
        productSearchResultsPresenterImpl

    /**
     * The fragment itself serves as the ResultsView here and as ProductListCallbacks below, so
     * both bindings resolve to the injected fragment instance.
     */
    @Provides
    fun provideResultsCallback(fragment: ProductResultsFragment): ProductResultsContract.ResultsView =
        fragment

    @Provides
    fun provideCardViewDivider(fragment: ProductResultsFragment) =
        DividerItemDecoration(fragment.activity, R.dimen.card_view_divider)

    @Provides
    fun provideHelper(fragment: ProductResultsFragment): af =
        af(fragment.requireActivity())

    @Provides
    fun provideProductAdapter(productAdapter: ProductAdapterImpl): ProductAdapter = productAdapter

    /**
     * The inflater comes from the activity's system service, supplied by provideLayoutInflater.
     */
    @Provides
    fun provideSortOptionsAdapter(inflater: LayoutInflater): SortOptionsAdapter =
        SortOptionsAdapter(inflater)

    @Provides
    fun provideFactory(factory: ProductClickListenerImpl): ProductClickListenerFactory = factory

    @Provides
    fun provideFactoryDelegate(factory: RetryClickListener): ClickListenerProvider = factory

    @Provides
    fun provideListener(listener: EndlessScrollListener): ProductScrollListener = listener

    /**
     * The !! throws if the fragment has no activity, such as before it is attached or after it is
     * detached.
     */
    @Provides
    fun provideLayoutInflater(
        fragment: ProductResultsFragment
    ) = fragment.activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    @Provides
    fun provideFragmentCallback(fragment: ProductResultsFragment): ProductListCallbacks =
        fragment

    /**
     * Item selections reported through the product adapter listener go to PromotionalTnCNavigator,
     * which navigates to the selected web content path.
     */
    @Provides
    fun provideProductResultsCallback(impl: PromotionalTnCNavigator): ProductAdapter.ProductAdapterListener = impl

    @Provides
    fun provideNavigationHandler(fragment: ProductResultsFragment): FragmentNavigationHandler =
        fragment.activity as FragmentNavigationHandler

    /**
     * Reuses the activity-backed navigation handler from provideNavigationHandler, and the second
     * argument is always true for this screen.
     */
    @Provides
    fun provideChevronHandler(navigationHandler: FragmentNavigationHandler) = EnergyLabelNavigator(navigationHandler, true)
}
