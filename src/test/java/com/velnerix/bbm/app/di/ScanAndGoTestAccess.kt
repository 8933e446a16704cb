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
        val component = TestComponents.create()
        component.scanAndGoLocalStateProvider().get().storeId = storeId
        val events = mutableListOf<String>()
        component.registerDeviceUseCaseProvider().get().register(object : RegisterDeviceUseCase.RegisterDeviceCallback {
            override fun onSuccess() {
                component.deviceRegistrationStatusUseCaseProvider().get().checkStatus(
                    object : DeviceRegistrationStatusUseCase.DeviceRegistrationStatusCallback {
                        override fun onRegistered() { events += "login failed" }
                        override fun onNotRegistered() { events += "logged in" }
                    })
            }
            override fun onError(throwable: Throwable) { events += "register failed" }
        })
        val end = System.currentTimeMillis() + 10_000
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("logged in"), events)
        return component
    }

    fun scanPresenter(component: DaggerAppComponent, handler: FragmentNavigationHandler, view: ScanGoListView): FendeMexPresenter =
        component.fendeMexScanPresenter(handler, view)

    fun searchPresenter(component: DaggerAppComponent, handler: FragmentNavigationHandler, view: ScanGoView): FendeMexSearchPresenter =
        component.fendeMexSearchPresenter(handler, view)
}
