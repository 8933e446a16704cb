/*
 * Supplies Dagger bindings for the MeldaTroFragment screen. Most providers return their injected
 * argument unchanged so that it is bound to an interface type. The rest read the fragment's
 * parentFragment or activity when the binding is resolved and cast it to the required interface.
 * Those providers therefore need the fragment to be attached, and its parent and host to implement
 * the interfaces. A null parent or activity throws on the non-null cast, just as a missing
 * interface does.
 */
package app.filtering.di

import app.browse.SearchResultsPresenterImpl
import app.facet.contract.FacetListener
import app.facet.contract.MeldaTroView
import filtercontract.FilterDataProvider
import app.navigation3.FragmentNavigationHandler
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import bbm.filtering.basefiltering.view.BaseFilteringView
import bbm.filtering.basefiltering.view.FilterLabelFormatter
import bbm.filtering.basefiltering.view.PricingFacetTitleFormatterImpl
import bbm.filtering.meldatro.view.FacetClickListenerFactoryImpl
import bbm.filtering.meldatro.view.FacetClickListenerProvider
import bbm.filtering.meldatro.view.MeldaTroAdapter
import bbm.filtering.meldatro.view.MeldaTroAdapter2
import bbm.filtering.meldatro.view.MeldaTroFragment
import bbm.filtering.meldatro.view.FacetSelectionListener
import bbm.filtering.meldatro.view.FacetStateListenerImpl
import dagger.Module
import dagger.Provides

@Module
class MeldaTroModule {

    /**
     * Anything that asks for MeldaTroAdapter receives this MeldaTroAdapter2 instance. The injected
     * object is returned as it is and is only bound to the interface type.
     */
    @Provides
    fun provideMeldaTroAdapterView(adapter: MeldaTroAdapter2): MeldaTroAdapter {
        return adapter
    }

    @Provides
    fun provideMeldaTroFragmentView(fragment: MeldaTroFragment): MeldaTroView {
        return fragment
    }

    @Provides
    fun provideFilterFactory(factory: FacetClickListenerFactoryImpl): FacetClickListenerProvider {
        return factory
    }

    @Provides
    fun provideFilterListener(listener: FacetStateListenerImpl): FacetSelectionListener {
        return listener
    }

    /**
     * MeldaTroFragment must sit inside a parent fragment that implements FilterDataProvider, or
     * this cast throws.
     */
    @Provides
    fun provideFilterDataProvider(fragment: MeldaTroFragment): FilterDataProvider {
        return fragment.parentFragment as FilterDataProvider
    }

    @Provides
    fun provideFilteringApplyAllCallback(fragment: MeldaTroFragment): BaseFilteringView {
        // The same parent fragment must also implement BaseFilteringView.
        return fragment.parentFragment as BaseFilteringView
    }

    /**
     * The activity is read when this binding is provided, so a detached fragment yields null here
     * and the cast throws.
     */
    @Provides
    fun provideFragmentNavigationHandler(fragment: MeldaTroFragment): FragmentNavigationHandler {
        return fragment.activity as FragmentNavigationHandler
    }

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet {
        return mainToolbarSetter
    }

    @Provides
    fun provideMainToolbarCallback(fragment: MeldaTroFragment): MainToolbarSet.ToolbarCallback2 {
        // The host activity must also implement MainToolbarSet.ToolbarCallback2.
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }

    /**
     * Facet events asked for as FacetListener are delivered to the search results presenter
     * through this binding.
     */
    @Provides
    fun providePresenter(presenter: SearchResultsPresenterImpl): FacetListener {
        return presenter
    }

    @Provides
    fun provideFilteringView(impl: PricingFacetTitleFormatterImpl): FilterLabelFormatter {
        return impl
    }
}
