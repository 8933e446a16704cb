package com.velnerix.bbm.app.di

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.appinfo.view.AppInfoFragment
import bbm.browse.view.MainToolbarSet
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The app info page in the running app (its DaggerAppComponent injector, the legal documents of
 * LegalLinksModule), hosted as the browse shell hosts it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class AppInfoScreenTest {

    /** The browse shell's part: navigation and the toolbar title. */
    class HostActivity : AppCompatActivity(), FragmentNavigationHandler, MainToolbarSet.ToolbarCallback2 {
        val destinations = mutableListOf<Destination>()
        var shownTitle = ""

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun navigate(vararg destinations: Destination) { this.destinations += destinations }
        override fun setTitle(title: String) { shownTitle = title }
    }

    private var controller: ActivityController<HostActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theLegalDocumentsOpenTheirPagesAndTheAcknowledgementsTheLicences() {
        TestComponents.create()
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller!!.get()
        val fragment = AppInfoFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val view = fragment.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recycler)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.actionText)!!.text.toString() }

        assertEquals("App info", activity.shownTitle)
        assertEquals(listOf("Cookie policy", "Privacy policy", "Terms and conditions", "Acknowledgements"), rows.keys.toList())
        assertEquals("Version 9.19", view.findViewById<TextView>(R.id.versionText)!!.text.toString())

        rows.getValue("Privacy policy").performClick()
        rows.getValue("Acknowledgements").performClick()
        assertTrue(activity.destinations[0] is Destination.ContentDestination.WithWebPath)
        val licences = activity.destinations[1] as Destination.DependencyLicenses
        assertTrue("app_info_title" in licences.fieldsFromStringResources)
    }
}
