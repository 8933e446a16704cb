/*
 * Checks that LicensesFragment, given the names of every string resource in bbm.appinfo's R class,
 * lists libraries and sets the toolbar title. HostActivity supplies a Material theme and the
 * toolbar callback, records the title and ignores navigation. The test commits the fragment and
 * makes the activity visible. It then polls with StartRun.settle for up to 20 seconds until
 * "AboutLibraries" is among the visible texts.
 */
package com.velnerix.bbm.app.di

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.appinfo.licenses.view.LicensesFragment
import bbm.browse.view.MainToolbarSet
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The licence list (LicensesFragment, joined in the running app) as the app info page opens it
 * (Destination.DependencyLicenses with the names of the app's string resources): the libraries
 * those strings define are listed under the page's title.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class LicencesScreenTest {

    /** The browse shell's part: the toolbar title. */
    class HostActivity : AppCompatActivity(), FragmentNavigationHandler, MainToolbarSet.ToolbarCallback2 {
        /**
         * Holds the title from the most recent setTitle call.
         */
        var shownTitle = ""

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, as Android requires for the theme to apply
            // to the views the fragment inflates.
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun navigate(vararg destinations: Destination) = Unit
        override fun setTitle(title: String) { shownTitle = title }
    }

    private var controller: ActivityController<HostActivity>? = null

    @After
    fun tearDown() {
        // The controller is null when the test failed before building the activity, so each step
        // is null-safe.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theLibrariesTheAppsStringsDefineAreListed() {
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller!!.get()
        // Collects the names of all string resources in that R class by reflection, not only the
        // licence-related ones.
        val names = bbm.appinfo.R.string::class.java.fields.map { it.name }
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, LicensesFragment.newInstance(names)).commitNow()
        // visible() attaches the activity's window, so its views are shown rather than only
        // created.
        controller!!.visible()

        val end = System.currentTimeMillis() + 20_000
        while (!StartRun.visibleTexts(activity).contains("AboutLibraries") && System.currentTimeMillis() < end) {
            StartRun.settle()
            Thread.sleep(20)
        }
        // On failure the message lists every visible text, to show what the page did display.
        assertTrue(StartRun.visibleTexts(activity).toString(), StartRun.visibleTexts(activity).contains("AboutLibraries"))
        assertEquals("Open source licences", activity.shownTitle)
    }
}
