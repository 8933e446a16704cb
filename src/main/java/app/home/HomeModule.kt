/*
 * Dagger bindings for the home screen, which expose concrete classes through the interfaces that
 * the home presenter and fragment depend on. The fragment serves as the view and the web view
 * callback. The toolbar callback, status view, navigation handler and product links come from its
 * host activity, so these resolve only once the fragment is attached.
 */
package app.home

import android.content.Context
import bbm.browse.content.ContentLoader
import bbm.browse.home.view.HomeFragment
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.StatusView
import bbm.browse.view.ToolbarSetForwarder
import app.presenter.contract.ContentScreen
import dagger.Module
import dagger.Provides
import app.home.contract.HomePresenterContract as HomePresenter
import app.home.contract.HomeView
import app.home.presenter.HomePresenter as DefaultHomePresenter
import app.productlinks.view.ProductLinksView
import app.navigation3.FragmentNavigationHandler
import usecase.GetContentUseCase
import com.velnerix.bbm.app.webview.ContentWebViewClient
import app.webview.WebViewLinkHandler
import app.webview.WebViewUrlHandler

@Module
class HomeModule {
    @Provides
    fun providePresenter(presenter: DefaultHomePresenter): HomePresenter = presenter

    /**
     * ContentScreen comes from the HomePresenter binding above, which itself yields
     * DefaultHomePresenter.
     */
    @Provides
    fun provideLifecycleCallbacks(presenter: HomePresenter): ContentScreen = presenter

    @Provides
    fun provideView(view: HomeFragment): HomeView = view

    @Provides
    fun provideUseCase(useCase: ContentLoader): GetContentUseCase = useCase
    /**
     * requireContext throws IllegalStateException when the fragment is not attached to a context.
     */
    @Provides
    fun provideContext(fragment: HomeFragment): Context = fragment.requireContext()

    /**
     * This Long has no qualifier, so any Long dependency resolved with this module receives 3600.
     */
    @Provides
    fun provideCacheDuration(): Long = 3600L

    @Provides
    fun provideMainToolbarSetter(impl: ToolbarSetForwarder): MainToolbarSet {
        return impl
    }

    @Provides
    fun provideToolbarCallback(fragment: HomeFragment): MainToolbarSet.ToolbarCallback2 {
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }

    @Provides
    fun provideSearchHeaderDelegate(fragment: HomeFragment): StatusView {
        return fragment.activity as StatusView
    }

    @Provides
    fun provideNavigationHandler(fragment: HomeFragment): FragmentNavigationHandler {
        return fragment.activity as FragmentNavigationHandler
    }

    @Provides
    fun provideOptionalActivityListener(fragment: HomeFragment): ProductLinksView? {
        // The safe cast returns null instead of throwing when the activity is missing or is not a
        // ProductLinksView, which is why the type is nullable.
        return fragment.activity as? ProductLinksView
    }

    @Provides
    fun provideHeaderHandler(fragment: HomeFragment): ContentWebViewClient.WebViewCallback {
        return fragment
    }

    @Provides
    fun provideWebViewUrlHandler(defaultWebViewUrlHandler: WebViewLinkHandler):WebViewUrlHandler{
        return defaultWebViewUrlHandler
    }
}
