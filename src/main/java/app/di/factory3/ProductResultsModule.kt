/*
 * Supplies Dagger bindings for the product search results screen, all derived from the
 * ProductSearchResultsFragment being injected. Values are read from the fragment's arguments
 * bundle (a deep-link URI and a facet list), and UI helpers are created against the fragment's
 * activity. Several interfaces are satisfied by casting the host activity, which therefore must
 * implement FragmentNavigationHandler, MainToolbarSet.ToolbarCallback2 and StatusView. The
 * fragment itself serves as ActivityCallbacks, ProductClickListener and ProductResultsView, and
 * the remaining methods bind implementations to interfaces. Methods that use the activity expect
 * the fragment to be attached when injection runs.
 */
package app.di.factory3

import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.widget.ListPopupWindow

import app.analytics.search.AnalyticsConstants
import app.browse.product.results.view.ProductSearchResultsFragment
import bbm.browse.product.results.view.productadapter.NavigationPromotionClickListener
import bbm.browse.product.results.view.productadapter.ProductAdapter
import bbm.browse.product.results.view.productadapter.ProductResultsAdapter
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.StatusView
import bbm.browse.view.ToolbarSetForwarder
import app.click.ActivityCallbacks
import app.click.ButtonClickBinder
import app.click.ClickListenerProvider
import com.velnerix.bbm.app.domain.model.Facet
import com.velnerix.bbm.app.domain.usecase.store.FavouriteStoreUseCase
import com.velnerix.bbm.app.domain.usecase.store.StoreByIdUseCase
import com.velnerix.bbm.app.domain.usecase.store.StoreSearchUseCase
import com.velnerix.bbm.app.domain.usecase.store.StoreSelectUseCase
import dagger.Module
import dagger.Provides
import app.decoration.HorizontalDividerDecoration
import energylabel.EnergyLabelNavigator
import java.net.URI
import app.adapter.EndlessScrollListener
import app.adapter.ItemViewHolder
import app.di.productresults.ProductResultsPresenter
import app.view.products.ProductFilterView
import app.view.products.ProductResultsView
import app.navigation3.FragmentNavigationHandler
import bbm.browse.product.results.view.SortOptionsAdapter

@Module
class ProductResultsModule {

    @Provides
    fun provideStoreUseCase(useCase: FavouriteStoreUseCase): StoreSelectUseCase {
        return useCase
    }

    /**
     * The navigator receives the host activity from provideNavigationHandler along with a fixed
     * true flag.
     */
    @Provides
    fun provideFacetNavigator(navigationHandler: FragmentNavigationHandler): EnergyLabelNavigator {
        return EnergyLabelNavigator(navigationHandler, true)
    }

    /**
     * Returns null when the arguments bundle is missing, the key is absent, or the stored value is
     * not a URI, so consumers must accept a nullable URI.
     */
    @Provides
    fun provideProductResultsUri(fragment: ProductSearchResultsFragment): URI? {
        return fragment.arguments?.getSerializable("INTENT_EXTRA_DEEP_LINK_URI") as? URI
    }

    @Provides
    fun provideStoreSelectionUseCase(useCase: StoreByIdUseCase): StoreSearchUseCase {
        return useCase
    }

    /**
     * An absent bundle, an absent key or a value that is not an ArrayList yields an empty set.
     * Converting to a set drops duplicates: a list [A, A, B] becomes {A, B}. The cast does not
     * check element types.
     */
    @Provides
    fun provideFacets(fragment: ProductSearchResultsFragment): Set<Facet> {
        return (fragment.arguments?.getSerializable("INTENT_EXTRA_FILTER_FACET_MAP") as? java.util.ArrayList<Facet>)?.toSet() ?: emptySet()
    }

    /**
     * The cast throws if the fragment has no activity or the host does not implement
     * FragmentNavigationHandler.
     */
    @Provides
    fun provideNavigationHandler(fragment: ProductSearchResultsFragment): FragmentNavigationHandler {
        return fragment.activity as FragmentNavigationHandler
    }

    @Provides
    fun provideProductAdapterCallback(impl: NavigationPromotionClickListener): ProductAdapter.ProductSelectionListener {
        return impl
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached. The inflater
     * comes from the activity's context.
     */
    @Provides
    fun provideLayoutInflater(fragment: ProductSearchResultsFragment): LayoutInflater {
        return fragment.requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * Each injection creates a new popup window bound to the activity. Nothing here shows the
     * window.
     */
    @Provides
    fun provideToolbarContext(fragment: ProductSearchResultsFragment): ListPopupWindow {
        return ListPopupWindow(fragment.requireActivity())
    }

    @Provides
    fun provideProductResultsView(fragment: ProductSearchResultsFragment): ActivityCallbacks {
        return fragment
    }

    @Provides
    fun provideMainToolbarSetter(impl: ToolbarSetForwarder): MainToolbarSet {
        return impl
    }

    /**
     * The cast fails at injection time if the fragment is detached or its host does not implement
     * ToolbarCallback2.
     */
    @Provides
    fun provideMainToolbarCallback(fragment: ProductSearchResultsFragment): MainToolbarSet.ToolbarCallback2 {
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }

    @Provides
    fun provideProductAdapterListener(fragment: ProductSearchResultsFragment): ProductAdapter.ProductClickListener {
        return fragment
    }

    /**
     * The EndlessScrollListener is handed out wherever ItemViewHolder is requested.
     */
    @Provides
    fun provideProductPageListener(listener: EndlessScrollListener): ItemViewHolder {
        return listener
    }

    @Provides
    fun provideProductAdapter(productAdapter: ProductResultsAdapter): ProductAdapter {
        return productAdapter
    }

    @Provides
    fun provideProductSearchResultsPresenter(productSearchResultsPresenterImpl: ProductResultsPresenter): ProductFilterView {
        return productSearchResultsPresenterImpl
    }

    @Provides
    fun provideProductSearchResultsView(fragment: ProductSearchResultsFragment): ProductResultsView {
        return fragment
    }

    @Provides
    fun provideProductResultsFactory(factory: ButtonClickBinder): ClickListenerProvider {
        return factory
    }

    /**
     * Like the other activity casts, this fails during injection if the host is missing or does
     * not implement StatusView.
     */
    @Provides
    fun provideSearchHeaderAdapterDelegate(fragment: ProductSearchResultsFragment): StatusView {
        return fragment.activity as StatusView
    }

    /**
     * Uses the inflater from provideLayoutInflater, so it also needs an attached fragment.
     */
    @Provides
    fun provideProductSearchHeaderAdapter(inflater: LayoutInflater): SortOptionsAdapter {
        return SortOptionsAdapter(inflater)
    }

    /**
     * fragment.activity is passed unchecked and may be null if the fragment is detached. The
     * second argument is a fixed source constant from AnalyticsConstants.
     */
    @Provides
    fun provideFacetTracker(fragment: ProductSearchResultsFragment): HorizontalDividerDecoration {
        return HorizontalDividerDecoration(fragment.activity, AnalyticsConstants.FACET_TRACKER_SOURCE)
    }
}
