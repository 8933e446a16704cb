/*
 * Builds a MaintenancePresenter over the test component's config repository and maintenance
 * request builder. Its view records each call as a short string in shown. Each test sets the
 * backend's state and fires the component's maintenance lifecycle observer as if the app came to
 * the foreground. It then waits until the request builder carries the expected title, and only
 * after that asks the presenter to start or load.
 */
package com.velnerix.bbm.app.di

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.browse.maintenance.MaintenanceContract
import bbm.browse.maintenance.MaintenancePresenter
import com.velnerix.bbm.app.domain.config.AppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * The browse maintenance screen's presenter over the component's app-config check: it shows the
 * backend's maintenance message (the button only with a text and an address), opens the button's
 * address, and leaves for the browse shell once the backend's maintenance is over.
 */
@RunWith(AndroidJUnit4::class)
class BrowseMaintenanceTest {

    private lateinit var backend: BackendServer
    private val shown = mutableListOf<String>()
    /**
     * Each callback appends one label, and tests compare the whole list, so both the order and the
     * number of view calls matter.
     */
    private val view = object : MaintenanceContract.View2 {
        override fun hideErrorButton() { shown.add("no button") }
        override fun showMessage(url: String) { shown.add("open $url") }
        override fun showError(messageTitle: String, messageBody: String) { shown.add("$messageTitle / $messageBody") }
        override fun goToBrowse() { shown.add("browse") }
        override fun showRetryButton(buttonText: String, buttonUrl: String) { shown.add("button $buttonText") }
    }
    private lateinit var component: DaggerAppComponent
    private lateinit var presenter: MaintenancePresenter

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create()
        presenter = MaintenancePresenter(view, AppSettings(component.configPersistentRepositoryProvider().get()),
            component.maintenanceRequestBuilderProvider().get())
    }

    @After
    fun tearDown() = backend.stop()

    /** The app comes to the foreground and the check's outcome reaches the status repository. */
    private fun comeToForeground(expectedTitle: String?) {
        // A minimal owner is enough, because onStart receives it directly and nothing dispatches
        // events through the registry.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        component.maintenanceLifecycleObserverProvider().get().onStart(owner)
        val builder = component.maintenanceRequestBuilderProvider().get()
        val end = System.currentTimeMillis() + 20_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (builder.build().messageTitle != expectedTitle && System.currentTimeMillis() < end)
        // One more idle runs work posted during the last poll.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheMaintenanceMessageAndLeavesOnceMaintenanceIsOver() {
        backend.state().setMaintenanceMessage("Down for maintenance", "Back in an hour.")
        backend.state().setMaintenance(true)
        comeToForeground("Down for maintenance")
        presenter.onStart()
        // A message with no button text or address shows its title and body, then hideErrorButton.
        assertEquals(listOf("Down for maintenance / Back in an hour.", "no button"), shown)

        shown.clear()
        // Turning maintenance off and waiting for a null title means the next onStart finds no
        // maintenance and goes to browse.
        backend.state().setMaintenance(false)
        comeToForeground(null)
        presenter.onStart()
        assertEquals(listOf("browse"), shown)
    }

    @Test
    fun aForcedUpdateOffersTheStoreButton() {
        // A minimum version this high makes the check report that an update is required, which
        // comes with a button.
        backend.state().setMinVersion("99.0")
        comeToForeground("Update required")
        presenter.load()
        // Only the prefix is compared, so the button's own text is not pinned.
        assertEquals("button", shown.last().substringBefore(' '))

        presenter.showMessage("https://play.google.com/store")
        assertEquals("open https://play.google.com/store", shown.last())
    }
}
