/*
 * Provides the checkout activities' dependencies under the interface types their consumers inject.
 * Most providers bind an instance Dagger already builds to an interface. The Gson provider takes
 * the type adapter factory from the provider above it, so that factory is part of every Gson
 * handed out here.
 */
package bbm.checkout.web.di

import android.os.Handler
import android.os.Looper
import bbm.checkout.web.CheckoutContract
import bbm.checkout.web.injection.CheckoutPresenter
import bbm.checkout.web.view.BaseCheckoutActivity
import bbm.checkout.web.view.TelephoneUrlHandler
import bbm.checkout.web.view.webviewbridge.WebViewBridge
import bbm.checkout.web.view.webviewbridge.WebViewBridgeImpl
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import com.velnerix.bbm.app.domain.usecase.login.LoginAndMergeBasketUseCase
import com.velnerix.bbm.app.domain.usecase.login.LoginUseCase2
import com.velnerix.bbm.app.domain.usecase.store.StoreByIdUseCase
import com.velnerix.bbm.app.domain.usecase.store.StoreSearchUseCase
import com.velnerix.bbm.app.net.navigation.NavigationWebViewClient
import com.velnerix.bbm.app.net.navigation.UrlHandler
import dagger.Module
import dagger.Provides

/**
 * The web checkout activities' bindings: the bridge's Gson, the main-thread handler and the
 * sign-in that merges the guest basket; the checkout activity as its screen and page listener.
 */
@Module
class CheckoutModule {

    @Provides
    fun provideTypeAdapterFactory(): TypeAdapterFactory = WebViewBridgeImpl.createTypeAdapterFactory()

    /**
     * Registers the bridge's type adapter factory, so this Gson converts the bridge's types
     * through that factory.
     */
    @Provides
    fun provideGson(typeAdapterFactory: TypeAdapterFactory): Gson =
        GsonBuilder().registerTypeAdapterFactory(typeAdapterFactory).create()

    /**
     * Tied to the main looper, so work posted through this handler runs on the UI thread,
     * whichever thread posts it.
     */
    @Provides
    fun provideHandler(): Handler = Handler(Looper.getMainLooper())

    /**
     * Any request for LoginUseCase2 in this graph gets LoginAndMergeBasketUseCase.
     */
    @Provides
    fun provideLoginUseCase(useCase: LoginAndMergeBasketUseCase): LoginUseCase2 = useCase

    @Provides
    fun provideJavascriptBridge(bridge: WebViewBridgeImpl): WebViewBridge = bridge

    @Provides
    fun provideCheckoutScreen(activity: BaseCheckoutActivity): CheckoutContract.CheckoutScreen = activity

    /**
     * This is the same activity that is bound as the checkout screen above, so both roles share
     * one object and its state.
     */
    @Provides
    fun provideWebViewClientListener(activity: BaseCheckoutActivity): NavigationWebViewClient.Listener = activity

    /**
     * Every injected UrlHandler is the TelephoneUrlHandler.
     */
    @Provides
    fun provideUrlHandler(handler: TelephoneUrlHandler): UrlHandler = handler

    /**
     * The presenter also serves as the navigator, so navigation calls arrive in the presenter.
     */
    @Provides
    fun provideNavigator(presenter: CheckoutPresenter): CheckoutContract.Navigator = presenter

    /** The store the page picks, looked up by id through the channel. */
    @Provides
    fun provideStoreIdLookup(useCase: StoreByIdUseCase): StoreSearchUseCase = useCase
}
