/*
 * Builds a BrowseRouter from dynamic proxies and checks where two destinations end up by reading
 * the calls recorded on the BrowseView proxy. The view proxy answers getSelectedCount from
 * selectedTab and returns null for everything else. The fragment factory makes only the two
 * screens these tests need. The feature flag object reports FendeMex on only while scanAndGo is
 * set. Tests change selectedTab and scanAndGo between navigate calls to steer the router down each
 * branch.
 */
package app.di.presenter

import androidx.fragment.app.Fragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.common.OriginLinkTracker
import app.config2.AccountSettings
import app.navigation2.ClassResolver
import app.navigation2.FragmentFactory
import app.navigation3.Destination
import app.view.contract.BrowseView
import bbm.browse.appointment.view.AppointmentBookingFragment
import com.velnerix.bbm.app.base.BaseFragment
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.navigation.CategoryNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.lang.reflect.Proxy

/**
 * Destinations handed to the browse shell's router reach their screens. DefaultScreenFactory does
 * not compile (README "Start chain"), so the factory here makes the booking screen as its
 * getBookingFragment does and a plain page for the Scan & Go store finder.
 */
@RunWith(AndroidJUnit4::class)
class BrowseRouterTest {

    /**
     * Every BrowseView call as its name and argument list, in order, so calls.last() is the
     * router's latest effect.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private var selectedTab = 0
    private var scanAndGo = false

    /**
     * Routes every interface method through answer with its name and arguments; a call without
     * arguments passes an empty list, and answer's result is returned as is.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args?.toList() ?: emptyList())
        } as T

    private val view: BrowseView = proxy { name, args ->
        calls += name to args
        // getSelectedCount is the only method with a value, read from selectedTab so a test can
        // act as if a tab is showing.
        if (name == "getSelectedCount") selectedTab else null
    }

    /**
     * Any screen other than these two throws, so the test fails loudly if the router asks for an
     * unexpected fragment.
     */
    private val screens: FragmentFactory = proxy { name, args ->
        when (name) {
            "getBookingFragment" -> AppointmentBookingFragment.newInstance(args[0] as String)
            "getWishlistFragment" -> object : BaseFragment() {}
            else -> throw UnsupportedOperationException(name)
        }
    }

    /**
     * The category navigator, account settings and class resolver are null-returning proxies,
     * since these tests never need their answers.
     */
    private val router = BrowseRouter(
        view, screens, { proxy<CategoryNavigator> { _, _ -> null } },
        OriginLinkTracker(proxy<AccountSettings> { _, _ -> null }),
        object : FeatureFlagRepository {
            // True only for FendeMex and only while scanAndGo is set; every other flag stays off.
            override fun isEnabled(featureFlag: FeatureFlag) = featureFlag == FeatureFlag.FendeMex && scanAndGo
            override fun resetFlags() {}
            override fun clearFlags() {}
        },
        proxy<ClassResolver> { _, _ -> null }
    )

    @Test
    fun anAppointmentBookingIsPushedAsTheBookingScreenWithItsLink() {
        router.navigate(Destination.AppointmentBooking("/appointments/kitchen"))

        // The router's pushFragment is BrowseView.removeFragment (BrowseActivity pushes there).
        val (name, args) = calls.single()
        assertEquals("removeFragment", name)
        val screen = args[0] as Fragment
        assertTrue(screen is AppointmentBookingFragment)
        // The booking screen's arguments must hold exactly one entry, the link, whatever its key.
        val arguments = screen.requireArguments()
        assertEquals("/appointments/kitchen", arguments.getString(arguments.keySet().single()))
    }

    @Test
    fun theStoreFinderIsTheStoresTabUnlessScanAndGoIsOn() {
        router.navigate(Destination.StoreFinder)
        // With selectedTab still 0, the store finder selects tab index 3.
        assertEquals("setSelectedTab" to listOf<Any?>(3), calls.last())

        // Asked again while the stores tab shows, the tab goes back to its root (showSpinner).
        selectedTab = 3
        // The count now reports 3, the same tab the destination targets, so the router resets that
        // tab instead of selecting it.
        router.navigate(Destination.StoreFinder)
        assertEquals("showSpinner", calls.last().first)

        scanAndGo = true
        // With the flag on, the same destination is pushed as a screen instead of switching tabs.
        router.navigate(Destination.StoreFinder)
        assertEquals("removeFragment", calls.last().first)
    }
}
