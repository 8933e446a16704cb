/*
 * Dagger bindings for the address lookup page: most providers return their argument typed as the
 * interface the presenter and page inject. The fragment is bound as the view, ResultRouter as the
 * presenter and AddressLookupUseCase as the details use case. Two providers cast the fragment's
 * host activity, so that activity must implement both the toolbar callback and the navigation
 * handler.
 */
package addresslookup.di

import addresspresenter.ResultRouter
import app.addresslookup.view.AddressLookupFragment
import app.navigation3.FragmentNavigationHandler
import bbm.addresslookup.view.adapter.BaseMatchAdapter
import bbm.addresslookup.view.adapter.MatchAdapter
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import com.velnerix.bbm.app.domain.usecase.addresslookup.AddressDetailsUseCase
import com.velnerix.bbm.app.domain.usecase.addresslookup.AddressLookupUseCase
import com.velnerix.bbm.app.domain.usecase.addresslookup.AddressLookupUseCase2
import com.velnerix.bbm.app.domain.usecase.addresslookup.AddressSearchUseCase
import dagger.Module
import dagger.Provides
import lookup.AddressLookupPresenter
import lookup.AddressLookupView

/**
 * The address lookup page's module (the one this package's factories call): the page is its own
 * view, its host activity gives the toolbar and the navigation.
 */
@Module
class AppModule {
    @Provides
    fun provideAddressLookupUseCase(provider: AddressLookupUseCase): AddressDetailsUseCase = provider

    @Provides
    fun provideBrowseView(provider: ToolbarSetForwarder): MainToolbarSet = provider

    /**
     * The activity is read when the binding is provided, so the fragment must be attached then; a
     * null or non-matching activity makes the cast throw.
     */
    @Provides
    fun provideBrowseViewListener(fragment: AddressLookupFragment): MainToolbarSet.ToolbarCallback2 =
        fragment.activity as MainToolbarSet.ToolbarCallback2

    @Provides
    fun provideLookupAdapter(provider: MatchAdapter): BaseMatchAdapter = provider

    @Provides
    fun provideLookupResult(provider: AddressSearchUseCase): AddressLookupUseCase2 = provider

    @Provides
    fun provideResultPresenter(fragment: AddressLookupFragment): AddressLookupView = fragment

    @Provides
    fun provideResultRouter(provider: ResultRouter): AddressLookupPresenter = provider

    /**
     * The same cast applies here: the host activity also serves as the navigation handler
     * ResultRouter uses for finishWithResult.
     */
    @Provides
    fun provideScanner(fragment: AddressLookupFragment): FragmentNavigationHandler =
        fragment.activity as FragmentNavigationHandler
}
