/*
 * Builds a SurveyFeedbackController on a Robolectric activity and hands it web-survey fragments as
 * the trigger SDK would. The test then reads the activity's fragment manager to see whether the
 * app's ConfigurableDialog prompt or the survey fragment appeared. A lifecycle callback records
 * the tag of every attached fragment in attached, so a survey that closes itself is still counted
 * as shown. Work posted to the main looper is drained after each start and click.
 */
package com.velnerix.bbm.app.feedback

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.dispatchers.SchedulerProvider
import com.brabelia.mobilesdk.BrabeliaServer
import com.brabelia.mobilesdk.web.ExternalWebViewFragment
import com.brabelia.mobilesdk.web.SurveyWebViewFragment
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.dialog.ConfigurableDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rx.schedulers.Schedulers
import stubs.backend.survey.SurveyBackend

/**
 * A web survey the trigger program starts: with "showdialog" the app asks first (in the survey's
 * own texts when all four are given, else in its own; the first case through the shell in
 * ShellServicesTest), cancelling skips it; without it the survey opens at once.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class SurveyFeedbackControllerTest {

    private lateinit var survey: SurveyBackend
    private lateinit var activity: AppCompatActivity
    private lateinit var controller: SurveyFeedbackController

    @Before
    fun setUp() {
        survey = SurveyBackend.start().pointSdkHere()
        FeedbackSdkConfigurator.configureBrabelia()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    // A fragment without a tag is recorded as an empty string.
                    attached.add(f.tag ?: "")
                }
            }, false)
        // Only mainThread is immediate here; io stays a real background scheduler.
        controller = SurveyFeedbackController(activity, object : SchedulerProvider {
            override fun io() = Schedulers.io()
            override fun mainThread() = Schedulers.immediate()
        }, SurveyTriggerSdk())
    }

    @After
    fun tearDown() {
        survey.stop()
        System.clearProperty(SurveyBackend.URL_PROPERTY)
    }

    private fun start(customData: Map<String, String>) {
        val fragment = SurveyWebViewFragment.newInstance()
        fragment.setupWebView(BrabeliaServer.UK.serverId, "P1", customData)
        controller.onWebSurveyStart(fragment)
        // Idling the main looper runs the fragment transactions the controller posted, so prompt
        // and attached are up to date.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun prompt() = activity.supportFragmentManager
        .findFragmentByTag(ConfigurableDialog::class.java.name) as ConfigurableDialog?

    /** The fragments the activity has shown (a survey may close itself once its page fails). */
    private val attached = mutableListOf<String>()

    private fun surveyShown() = attached.contains(SurveyWebViewFragment::class.java.name)

    @Test
    fun withoutAllFourTextsTheAppsOwnAskAndCancellingSkipsTheSurvey() {
        // Only a title is given, not all four texts, so the footer shows the app's own string.
        start(mapOf("showdialog" to "true", "title" to "Tell us"))
        val binding = prompt()!!.binding!!
        assertEquals(activity.getString(R.string.services_are_wonderful), binding.footerText.text.toString())

        // The secondary button cancels: the dialog closes and the survey fragment is never
        // attached.
        binding.secondaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(surveyShown())
        assertNull(prompt())
    }

    @Test
    fun withoutShowDialogTheSurveyOpensAtOnce() {
        // With showdialog set to no, no prompt appears and the survey fragment is attached at
        // once.
        start(mapOf("showdialog" to "no"))
        assertNull(prompt())
        assertTrue(surveyShown())
    }

    @Test
    fun aPhoneLinkOnTheSurveyPageOpensInItsOwnWebView() {
        // Registers, at this backend, the client the app uses.
        survey.addClient(FeedbackSurveyJobsTest.CLIENT_ID, FeedbackSurveyJobsTest.CLIENT_SECRET)
        start(mapOf("showdialog" to "no"))
        val web = activity.supportFragmentManager.fragments.filterIsInstance<SurveyWebViewFragment>().single()

        // The link as the survey web view's client hands it on.
        assertTrue(web.onShouldOverrideUrlLoading(web.webView, "tel:+441234567890"))
        shadowOf(Looper.getMainLooper()).idle()

        // The link opens in an ExternalWebViewFragment tagged External WebView, whose web view
        // last loaded the same tel: URL.
        val external = activity.supportFragmentManager.findFragmentByTag("External WebView") as ExternalWebViewFragment
        assertEquals("tel:+441234567890", shadowOf(external.webView).lastLoadedUrl)
    }
}
