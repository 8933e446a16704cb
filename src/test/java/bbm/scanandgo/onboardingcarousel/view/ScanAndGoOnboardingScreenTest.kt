package bbm.scanandgo.onboardingcarousel.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.navigation3.Destination
import bbm.fendemex.splashscreen.view.ScanAndGoStartScreenTest.HostActivity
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
 * The Scan & Go onboarding carousel in the real ReleaseApp (DaggerAppComponent's
 * OnboardingCarouselFragment injector), where the first camera grant leads: three pages with
 * their dots, and "Got it" goes on to the scanner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class ScanAndGoOnboardingScreenTest {

    private var controller: ActivityController<HostActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The carousel as the Scan & Go start adds it: in its host, shown and settled. */
    private fun openCarousel(): Pair<HostActivity, OnboardingCarouselFragment> {
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller!!.get()
        val fragment = OnboardingCarouselFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    @Test
    fun theCarouselShowsItsPagesAndGoesOnToTheScanner() {
        val (activity, fragment) = openCarousel()
        val binding = fragment.binding!!

        assertEquals("How Scan & Go works", activity.toolbarTitle)
        assertEquals(3, binding.viewPager.adapter!!.count)
        assertTrue(texts(binding.viewPager).contains("Scan"))

        binding.viewPager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        val shown = binding.viewPager.getChildAt(2)
        assertEquals(listOf("Show it at the till", "Show the barcode at the till and pay there."), texts(shown))

        binding.nextButton.performClick()
        assertEquals(Destination.FendeMexBarcodeScanner, activity.destinations.last())
    }

    /** The carousel came back to at its last page (its view made again): it shows that page. */
    @Test
    fun theCarouselComesBackAtItsLastPage() {
        val (activity, fragment) = openCarousel()
        fragment.binding!!.viewPager.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()

        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, fragment.binding!!.viewPager.currentItem)
        assertTrue(texts(fragment.binding!!.viewPager).contains("Show it at the till"))
    }
}
