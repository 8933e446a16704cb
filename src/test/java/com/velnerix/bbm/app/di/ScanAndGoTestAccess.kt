/*
 * Sits in the component's package so that tests elsewhere can reach DaggerAppComponent's
 * package-private providers and factory methods. startedAtStore and scan each chain two use cases:
 * the second call starts inside the first one's success callback. Each then pumps the main looper
 * for up to 10 s until one final outcome is logged, and asserts that it is the success. The
 * remaining functions pass their arguments straight to the component's presenter and injector
 * factory methods.
 */
package com.velnerix.bbm.app.di

import android.os.Looper
import app.fendemex.presenter.FendeMexPresenter
import app.fendemex.presenter.FendeMexSearchPresenter
import app.fendemex.view.ScanGoListView
import app.fendemex.view.ScanGoView
import app.navigation3.FragmentNavigationHandler
import com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration.DeviceRegistrationStatusUseCase
import com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration.RegisterDeviceUseCase
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** Scan & Go tests of other packages reach the component's package-private accessors here. */
object ScanAndGoTestAccess {

    /** A component whose device is registered and logged in at the store, as the store locator leaves it. */
    fun startedAtStore(storeId: String): DaggerAppComponent {
        // Unlike startAtStore in ScanAndGoChannelTest, no transaction is loaded here.
        val component = TestComponents.create()
        component.scanAndGoLocalStateProvider().get().storeId = storeId
        // Registration success logs nothing by itself, so the log holds only the final outcome: a
        // registration failure, or one of the two login outcomes.
        val events = mutableListOf<String>()
        component.registerDeviceUseCaseProvider().get().register(object : RegisterDeviceUseCase.RegisterDeviceCallback {
            override fun onSuccess() {
                // The login check starts only after registration succeeded, so one wait covers
                // both calls.
                component.deviceRegistrationStatusUseCaseProvider().get().checkStatus(
                    object : DeviceRegistrationStatusUseCase.DeviceRegistrationStatusCallback {
                        override fun onRegistered() { events += "login failed" }
                        override fun onNotRegistered() { events += "logged in" }
                    })
            }
            override fun onError(throwable: Throwable) { events += "register failed" }
        })
        val end = System.currentTimeMillis() + 10_000
        // Stops at the first entry or after 10 s.
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A timeout leaves the log empty, and any failure logs a different word; both fail here.
        assertEquals(listOf("logged in"), events)
        return component
    }

    /** The component's screen injector, for a host that injects its screens from this component. */
    fun androidInjector(component: DaggerAppComponent): dagger.android.AndroidInjector<Any> =
        component.scanAndGoScreenInjector()

    /**
     * Passes the handler and the BasketRepository to the component's basket presenter factory
     * unchanged.
     */
    fun basketPresenter(component: DaggerAppComponent, handler: FragmentNavigationHandler, view: scanandgobasket.BasketRepository) =
        component.fendeMexBasketPresenter(handler, view)

    /** Looks the EAN up and adds it as the scanner does; returns when the basket answered. */
    fun scan(component: DaggerAppComponent, ean: String) {
        // Gets one entry, and "added" only when both the lookup and the add succeeded.
        val done = mutableListOf<String>()
        component.itemSearchUseCaseProvider().get().searchItem(ean, object : com.velnerix.bbm.app.domain.usecase.fendemex.searchitem.ItemSearchUseCase.ItemSearchCallback {
            override fun onResult(results: com.velnerix.bbm.app.domain.model.fendemex.ItemLookupResponseResult) {
                // A result without an itemLookup throws here.
                component.fendeMexAddToBasketUseCaseProvider().get().addToBasket(results.itemLookup!!,
                    object : com.velnerix.bbm.app.domain.usecase.fendemex.addtobasket.AddToBasket.AddToBasketCallback {
                        override fun onProductAdded(product: com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasketProduct,
                                                    basket: com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasket) { done += "added" }
                        override fun onFailure() { done += "failed" }
                        override fun onLookupFailed() { done += "closed" }
                    })
            }
            override fun onError() { done += "error" }
            override fun onNotFound() { done += "not found" }
        })
        val end = System.currentTimeMillis() + 10_000
        // Polls every 20 ms until an outcome is logged or 10 s pass.
        while (done.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Anything but a single "added" fails, including a timeout.
        assertEquals(listOf("added"), done)
    }

    /**
     * Passes the view, handler, permission and location use cases and the origin straight to the
     * store locator presenter factory.
     */
    fun storeLocator(component: DaggerAppComponent, view: app.location.view.StoreLocatorResolvableView, handler: FragmentNavigationHandler,
                     permission: com.velnerix.bbm.app.domain.usecase.location.RequestLocationPermissionUseCase,
                     location: com.velnerix.bbm.app.domain.usecase.location.GetLocationUseCase,
                     origin: app.navigation3.Destination.Origin) =
        component.fendeMexStoreLocatorPresenter(view, handler, permission, location, origin)

    /**
     * Scan list presenter, built by the component for the given handler and view.
     */
    fun scanPresenter(component: DaggerAppComponent, handler: FragmentNavigationHandler, view: ScanGoListView): FendeMexPresenter =
        component.fendeMexScanPresenter(handler, view)

    /**
     * Search presenter, built the same way.
     */
    fun searchPresenter(component: DaggerAppComponent, handler: FragmentNavigationHandler, view: ScanGoView): FendeMexSearchPresenter =
        component.fendeMexSearchPresenter(handler, view)
}
