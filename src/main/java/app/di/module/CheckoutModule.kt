/*
 * Dagger module for the checkout web screen that binds its interfaces to concrete implementations.
 * Most providers return an injected implementation typed as its interface. The view and web-client
 * callbacks are the CheckoutWebFragment itself, while the toolbar callback and navigation handler
 * are cast from that fragment's activity. Those two can be resolved only once the fragment has an
 * activity. The Gson instance is built with the type adapter factory that WebViewBridgeImpl
 * creates.
 */
package app.di.module

import android.os.Handler
import android.os.Looper
import app.checkout.GuestLoginPresenter
import app.webview.WebViewUrlHandler
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import bbm.checkout.web.view.CheckoutWebFragment
import bbm.checkout.web.view.WebViewUrlRouter
import bbm.checkout.web.view.webviewbridge.WebViewBridge
import bbm.checkout.web.view.webviewbridge.WebViewBridgeImpl
import app.checkout.contract.CheckoutPresenter
import app.checkout.contract.PresenterView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import com.velnerix.bbm.app.domain.usecase.store.StoreByIdUseCase
import com.velnerix.bbm.app.domain.usecase.store.StoreSearchUseCase
import app.navigation3.FragmentNavigationHandler
import dagger.Module
import dagger.Provides
import webview.AppWebViewClient

@Module
class CheckoutModule {

    @Provides
    fun provideStoreUseCase(useCase: StoreByIdUseCase): StoreSearchUseCase {
        return useCase
    }

    @Provides
    fun provideWebViewBridge(checkoutBridge: WebViewBridgeImpl): WebViewBridge {
        return checkoutBridge
    }

    @Provides
    fun provideMainHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    @Provides
    fun provideToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet {
        return mainToolbarSetter
    }

    @Provides
    fun provideToolbarCallback(fragment: CheckoutWebFragment): MainToolbarSet.ToolbarCallback2 {
        // The cast throws unless the fragment is attached to an activity implementing
        // MainToolbarSet.ToolbarCallback2.
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }

    @Provides
    fun provideNavigationHandler(fragment: CheckoutWebFragment): FragmentNavigationHandler {
        return fragment.activity as FragmentNavigationHandler
    }

    @Provides
    fun provideCheckoutPresenter(presenter: GuestLoginPresenter): CheckoutPresenter {
        return presenter
    }

    @Provides
    fun provideCheckoutView(fragment: CheckoutWebFragment): PresenterView {
        return fragment
    }

    @Provides
    fun provideTypeAdapterFactory(): TypeAdapterFactory {
        return WebViewBridgeImpl.createTypeAdapterFactory()
    }

    @Provides
    fun provideGson(typeAdapterFactory: TypeAdapterFactory): Gson {
        val builder = GsonBuilder()
        builder.registerTypeAdapterFactory(typeAdapterFactory)
        return builder.create()
    }

    @Provides
    fun provideCheckoutCallback(fragment: CheckoutWebFragment): AppWebViewClient.WebViewCallback {
        return fragment
    }

    @Provides
    fun provideCheckoutWebView(impl: WebViewUrlRouter): WebViewUrlHandler {
        return impl
    }

}
