/*
 * Supplies the search screen's dependencies to Dagger by binding the fragment, its host activity
 * and adapter implementations to the interfaces the search code asks for. The fragment serves as
 * the search view and as the click listener for both recent and suggestion items. The adapters
 * built here receive those listeners, so item clicks route back to the fragment. The providers are
 * unscoped, so Dagger calls them again for each injection.
 */
package search.di

import bbm.browse.product.search.view.ProductSearchFragment
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.StatusView
import bbm.browse.view.ToolbarSetForwarder

import app.factory.SearchSuggestMapper
import app.search.adapter.RecentSearchesAdapter
import app.search.adapter.RecentSearchesContract
import app.search.adapter.SearchSuggestAdapter
import app.search.adapter.SuggestContract
import app.query.stream.QueryRelay
import app.navigation3.FragmentNavigationHandler
import app.di.search.SearchPresenter
import app.di.search.SearchPresenterContract
import app.di.search.SearchView

import dagger.Provides

import com.velnerix.bbm.app.net.image.ImageLoader

class SearchProvidersModule {

    @Provides
    fun provideSearchViewCallback(fragment: ProductSearchFragment): RecentSearchesContract.RecentItemClickListener =
        fragment

    /**
     * This cast throws if the fragment has no activity yet or if the activity does not implement
     * StatusView, so the module must be used while the fragment is attached to a host that
     * implements every activity interface cast in this class.
     */
    @Provides
    fun provideSearchHeaderDelegate(fragment: ProductSearchFragment) =
        fragment.activity as StatusView

    @Provides
    fun provideSuggestItemClickListener(fragment: ProductSearchFragment): SuggestContract.SuggestItemClickListener =
        fragment

    @Provides
    fun provideFragmentNavigationHandler(fragment: ProductSearchFragment) =
        fragment.activity as FragmentNavigationHandler

    @Provides
    fun provideMainToolbarSetter(impl: ToolbarSetForwarder): MainToolbarSet = impl

    @Provides
    fun provideMainToolbarCallback(fragment: ProductSearchFragment) =
        fragment.activity as MainToolbarSet.ToolbarCallback2

    @Provides
    fun providePresenter(presentation: SearchPresenter): SearchPresenterContract = presentation

    @Provides
    fun provideSearchView(fragment: ProductSearchFragment): SearchView = fragment

    @Provides
    fun provideSearchRecentAdapter(
        onRecentItemClickListener: RecentSearchesContract.RecentItemClickListener
    ): RecentSearchesContract =
        RecentSearchesAdapter(onRecentItemClickListener)

    /**
     * The relay is obtained from the host activity rather than built here, so the host must
     * implement QueryRelayProvider.
     */
    @Provides
    fun provideSearchEventsBus(fragment: ProductSearchFragment): QueryRelay =
        (fragment.activity as QueryRelay.QueryRelayProvider).queryRelay()

    @Provides
    fun provideSuggestAdapter(
        searchSuggestItemMapper: SearchSuggestMapper,
        imageLoader: ImageLoader,
        suggestItemClickListener: SuggestContract.SuggestItemClickListener
    ): SuggestContract =
        SearchSuggestAdapter(searchSuggestItemMapper, imageLoader, suggestItemClickListener)
}
