/*
 * Binds the filtering list screen's abstractions for dependency injection. Most providers return
 * their argument unchanged under an interface type, so consumers depend on MeldaTroAdapterBase,
 * Mapper, MainToolbarSet and similar types rather than the implementations. The rest take
 * collaborators from the injected MeldaTroListFragment: the fragment itself as the view contract,
 * its parent fragment as the callback, data provider and filtering view, and its activity as the
 * toolbar callback. Those casts run when a provider is called, so the fragment must already be
 * attached to its parent and activity by then.
 */
package app.di.filtering

import app.facet.view.MeldaTroPresenterContract
import app.facet.view.MeldaTroViewContract
import app.search.SearchProductsPresenter
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import bbm.filtering.basefiltering.view.FilterLabelFormatter
import bbm.filtering.basefiltering.view.BaseFilteringView
import bbm.filtering.basefiltering.view.PricingFacetTitleFormatterImpl
import bbm.filtering.facetmenulist.view.MeldaTroAdapter
import bbm.filtering.facetmenulist.view.MeldaTroAdapterBase
import bbm.filtering.facetmenulist.view.MeldaTroClickListenerFactory
import bbm.filtering.facetmenulist.view.MeldaTroClickListenerFactory2
import bbm.filtering.facetmenulist.view.MeldaTroListFragment
import com.velnerix.bbm.app.mapper.Mapper
import com.velnerix.bbm.app.mapper.MetaMapper
import dagger.Provides
import filtercontract.FilterDataProvider

class MeldaTroModule {

    @Provides
    fun provideMeldaTroCallback(fragment: MeldaTroListFragment): MeldaTroListFragment.MeldaTroCallback {
        // Throws at injection if the parent fragment does not implement MeldaTroCallback, so the
        // list fragment must be hosted by one that does.
        return fragment.getParentFragment() as MeldaTroListFragment.MeldaTroCallback
    }

    @Provides
    fun provideDataAdapter(dataAdapter: MetaMapper): Mapper {
        return dataAdapter
    }

    @Provides
    fun provideMeldaTroAdapter(adapter: MeldaTroAdapter): MeldaTroAdapterBase {
        return adapter
    }

    /**
     * Returns the same fragment instance, so whatever receives MeldaTroViewContract works with
     * this fragment.
     */
    @Provides
    fun provideMeldaTroView(fragment: MeldaTroListFragment): MeldaTroViewContract {
        return fragment
    }

    /**
     * Anything asking for MeldaTroClickListenerFactory gets the MeldaTroClickListenerFactory2
     * implementation.
     */
    @Provides
    fun provideMeldaTroPresenter(factory: MeldaTroClickListenerFactory2): MeldaTroClickListenerFactory {
        return factory
    }

    @Provides
    fun provideFilterDataProvider(fragment: MeldaTroListFragment): FilterDataProvider {
        // The cast throws unless the parent fragment also implements FilterDataProvider. It is the
        // same parent that serves as MeldaTroCallback.
        return fragment.getParentFragment() as FilterDataProvider
    }

    @Provides
    fun provideApplyAllCallback(fragment: MeldaTroListFragment): BaseFilteringView {
        // The parent must also implement BaseFilteringView.
        return fragment.getParentFragment() as BaseFilteringView
    }

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet {
        return mainToolbarSetter
    }

    @Provides
    fun provideToolbarCallback(fragment: MeldaTroListFragment): MainToolbarSet.ToolbarCallback2 {
        // The host activity, not the parent fragment, must implement MainToolbarSet.ToolbarCallback2.
        return fragment.getActivity() as MainToolbarSet.ToolbarCallback2
    }

    /**
     * MeldaTroPresenterContract is served by SearchProductsPresenter from the search package.
     */
    @Provides
    fun provideFilteringPresenter(presenter: SearchProductsPresenter): MeldaTroPresenterContract {
        return presenter
    }

    @Provides
    fun provideFilteringView(impl: PricingFacetTitleFormatterImpl): FilterLabelFormatter {
        return impl
    }
}
