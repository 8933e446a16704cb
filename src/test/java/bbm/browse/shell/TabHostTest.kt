/*
 * Builds a FragmentActivity holding a TabNavigationViewContainer paged by NavigationPagerAdapter,
 * then reads off each tab's primary item which FragmentFactory method made the page it hosts. The
 * App class handles the dagger-android injection. Every TabNavigationFragment gets a
 * NavigationPageFactory built from a reflective FragmentFactory and from config and flag objects
 * driven by the offline and scanAndGo switches. Other BaseFragments get a listener that records
 * names into shown. After each tab change the tests idle the main looper, so fragment transactions
 * have run before made reads the "made" argument. The last test wires the main layout's toolbar,
 * tabs and bottom navigation in the same way.
 */
package bbm.browse.shell

import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config2.AppConfig2
import app.navigation2.FragmentFactory
import bbm.browse.app.navigation.NavigationFragmentMembersInjector
import bbm.browse.app.navigation.NavigationPageFactory
import bbm.browse.app.navigation.NavigationPagerAdapter
import bbm.browse.app.navigation.TabNavigationFragment
import com.velnerix.bbm.app.base.BaseFragment
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.navigation.TabNavigationViewContainer
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import bbm.browse.browse.view.navigationview.BasketCountView
import bbm.browse.browse.view.navigationview.NavigationItemProvider
import binding.MainLayoutBinding

/**
 * The browse shell's tabs: NavigationPagerAdapter gives one TabNavigationFragment per tab, and each
 * tab host shows the page NavigationPageFactory makes for its position (the app's screens are
 * stood in for by a page that records which FragmentFactory method made it).
 */
@RunWith(AndroidJUnit4::class)
@Config(application = TabHostTest.App::class)
class TabHostTest {

    /**
     * A bare fragment whose view is an empty View; what the tests check is the "made" argument
     * that the reflective factory puts on it.
     */
    class Page : BaseFragment() {
        override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, state: Bundle?): View = View(inflater.context)
    }

    class App : Application(), HasAndroidInjector {
        var offline = false
        var scanAndGo = false
        val shown = mutableListOf<String>()

        /**
         * Any FragmentFactory call returns a new Page whose "made" string is the method name plus
         * the argument list, or plus "" when there are no arguments. For example,
         * getCardFragment("X") gives "getCardFragment[X]" and getHomeFragment() gives
         * "getHomeFragment".
         */
        private val screens = Proxy.newProxyInstance(FragmentFactory::class.java.classLoader, arrayOf(FragmentFactory::class.java)) { _, method, args ->
            Page().apply { arguments = Bundle().apply { putString("made", method.name + (args?.toList() ?: "")) } }
        } as FragmentFactory

        /**
         * Returns the current value of offline on every call, so a change made after construction
         * is still seen.
         */
        private val config = object : AppConfig2() {
            override fun isOffline() = offline
        }

        /**
         * Reports only FendeMex as enabled, and only while scanAndGo is true; every other flag is
         * off.
         */
        private val flags = object : FeatureFlagRepository {
            override fun isEnabled(featureFlag: FeatureFlag) = featureFlag == FeatureFlag.FendeMex && scanAndGo
            override fun resetFlags() {}
            override fun clearFlags() {}
        }

        /**
         * The TabNavigationFragment branch is tested first, so a tab host gets the page factory
         * rather than the listener even if it is also a BaseFragment. Each name a BaseFragment
         * reports is appended to shown.
         */
        override fun androidInjector() = AndroidInjector<Any> {
            when (it) {
                is TabNavigationFragment -> NavigationFragmentMembersInjector.injectPageFactory(it, NavigationPageFactory(screens, config, flags))
                is BaseFragment -> it.basePresenter = com.velnerix.bbm.app.base.MessageListener { name -> shown.add(name) }
            }
        }
    }

    /**
     * The offscreen limit is set to the tab count before the adapter is attached. The looper is
     * idled before returning, so pending fragment transactions have finished before the caller
     * looks at any page.
     */
    private fun shell(app: App): Pair<TabNavigationViewContainer, NavigationPagerAdapter> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tabs = TabNavigationViewContainer(activity, null).apply { id = View.generateViewId() }
        activity.setContentView(tabs)
        val adapter = NavigationPagerAdapter(activity.supportFragmentManager)
        tabs.offscreenPageLimit = adapter.count
        tabs.adapter = adapter
        shadowOf(Looper.getMainLooper()).idle()
        return tabs to adapter
    }

    /**
     * Null when there is no primary item, no hosted fragment or no "made" argument; assertEquals
     * against a name then fails.
     */
    private fun made(adapter: NavigationPagerAdapter): String? =
        adapter.primaryItem?.hostedFragment?.arguments?.getString("made")

    @Test
    fun eachTabHostsTheScreenOfItsPosition() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<App>()
        val (tabs, adapter) = shell(app)

        // Five tabs. Position 0 is the card page, and its factory call receives the default
        // AppConfig2 displayName, which gives "getCardFragment[<name>]".
        assertEquals(5, adapter.count)
        assertEquals("getCardFragment[${AppConfig2().displayName}]", made(adapter))
        val expected = listOf("getSettingsFragment", "getHomeFragment", "getWishlistFragment", "getStoreFinderFragment")
        expected.forEachIndexed { i, name ->
            tabs.setCurrentTab(i + 1)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(name, made(adapter))
        }
        assertTrue(adapter.primaryItem!!.isAtRoot)
        // The tab host passes the shown page its lifecycle, so the page reports its screen.
        assertTrue(app.shown.contains(Page::class.java.name))
    }

    @Test
    fun offlineAndScanAndGoChangeTheBasketAndStoreTabs() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<App>()
        // Both switches are on before shell() makes the pages. Tab 2 then shows
        // getMyAccountFragment rather than getHomeFragment, and tab 3 shows getVoucherFragment
        // rather than getWishlistFragment.
        app.offline = true
        app.scanAndGo = true
        val (tabs, adapter) = shell(app)

        tabs.setCurrentTab(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("getMyAccountFragment", made(adapter))
        tabs.setCurrentTab(3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("getVoucherFragment", made(adapter))
    }

    @Test
    fun mainLayoutHoldsToolbarTabsAndBottomNavigation() {
        // Set up as BrowseActivity.onCreate does with the main layout.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = MainLayoutBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val basket = BasketCountView(activity)
        // The bottom navigation gets its items from a provider that holds the basket count view,
        // so the count set below shows up on that view.
        binding.navigationView.setItemsProvider(NavigationItemProvider(activity, basket))
        val adapter = NavigationPagerAdapter(activity.supportFragmentManager)
        binding.tabContainer.offscreenPageLimit = adapter.count
        binding.tabContainer.adapter = adapter
        shadowOf(Looper.getMainLooper()).idle()

        // One navigation item for each of the five tabs.
        assertEquals(5, binding.navigationView.childCount)
        assertEquals("getCardFragment[${AppConfig2().displayName}]", made(adapter))
        // A count of 4 is rendered as the text "4" in the basket view's iconRowTitleText.
        basket.setBasketCount(4)
        assertEquals("4", basket.findViewById<android.widget.TextView>(com.velnerix.bbm.R.id.iconRowTitleText)!!.text.toString())
        // The pager and the bottom navigation are moved separately, so both are set to position 4
        // before the checks.
        binding.tabContainer.setCurrentTab(4)
        binding.navigationView.setActiveItem(4)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("getStoreFinderFragment", made(adapter))
        assertTrue(binding.navigationView.getChildAt(4).isActivated)
    }
}
