/*
 * Checks which Destination DeepLinkNavigator hands to the navigation handler for a URL or a
 * Category. The navigator is built from the real DeepLinkResolver, DefaultUrlMatcher and
 * ExternalUrlChecker; only the settings, the preferences and the handler are stubs. Each call's
 * destinations are collected in navigated, which the tests read and then clear between calls.
 */
package com.velnerix.bbm.navigation

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config2.AccountSettings
import app.deeplink.DeepLinkResolver
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.network.uri.DefaultUrlMatcher
import app.storage.PreferencesManager
import app.urlfilter.ExternalUrlChecker
import com.velnerix.bbm.app.domain.model.categories.Category
import com.velnerix.bbm.app.mapper.UrlTrackingParams
import config.ConfigPersistentRepositoryImpl
import externalurl.ExternalUrlRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import app.deeplink.Destination as DeepLink

/** Opening a shop link or a category from the browse shell: which screen the navigator asks for. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkNavigatorTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val navigated = mutableListOf<Destination>()

    /**
     * The reflection proxy answers getDisplayName with the host that the test links use and
     * getSecondaryPhone with "cat". Every method with a primitive boolean result gets false and
     * the rest get null. The boolean case is needed because a proxy that returns null for a
     * primitive return type throws NullPointerException.
     */
    private val settings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountSettings::class.java)) { _, method, _ ->
        when {
            method.name == "getDisplayName" -> "https://www.shop.example"
            method.name == "getSecondaryPhone" -> "cat"
            method.returnType == java.lang.Boolean.TYPE -> false
            else -> null
        }
    } as AccountSettings

    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PreferencesManager::class.java)) { _, _, _ -> null } as PreferencesManager

    /**
     * Records each destination in the order given. A single call can pass several destinations,
     * which is why the tests use single() to require exactly one.
     */
    private val handler = object : FragmentNavigationHandler {
        override fun navigate(vararg destinations: Destination) {
            navigated += destinations
        }
    }

    private val navigator = DeepLinkNavigator(
        settings,
        DeepLinkResolver(preferences, DefaultUrlMatcher(settings, UrlTrackingParams())),
        handler,
        ExternalUrlChecker(ExternalUrlRepositoryImpl(context), ConfigPersistentRepositoryImpl(context), settings),
        UrlTrackingParams()
    )

    @Test
    fun shopLinksOpenTheirScreenAndOtherSitesOpenInTheBrowser() {
        navigator.navigateTo("https://www.shop.example/tools/cordless-drill_12345.prd", false)
        // A .prd path on the shop host becomes a product destination; only its type is checked.
        assertTrue(navigated.single() is Destination.ProductSource.WithProduct)

        navigated.clear()
        navigator.navigateTo("https://other.example/page", false)
        // A link to a different host goes out unchanged as an external URL, with the full string
        // kept.
        assertEquals(listOf(Destination.ExternalUrl("https://other.example/page")), navigated)

        navigated.clear()
        navigator.navigateTo("https://www.shop.example/ideas/garden-inspiration", false)
        // This shop link opens as content, and the destination keeps only the path, not the host.
        assertEquals(listOf(Destination.ContentDestination.WithPath("/ideas/garden-inspiration")), navigated)
    }

    @Test
    fun listerCategoryOpensTheProductListWithItsRefAndTheLinksFacets() {
        val category = Category(
            type = null, id = "c1", displayName = "Drills", subcategoryIds = null,
            htmlContentPath = "https://www.shop.example/tools/cat_drills.cat?brand=Bosch",
            isProductListerCategory = true,
            categoryRef = "cat_ref"
        )
        // The lister flag routes this category to the product list. The link's categoryId comes
        // from categoryRef ("cat_ref"), not from the id "c1" or the URL, and brand=Bosch becomes
        // the one facet "Bosch". The name comes from displayName and the title from the third
        // argument.
        navigator.navigateToCategory(category, emptySet(), "All drills")

        val destination = navigated.single() as Destination.ProductSource.WithCategory
        val link = destination.categoryDeepLink as DeepLink.ParcelableDestination.Category
        assertEquals("cat_ref", link.categoryId)
        assertEquals(setOf("Bosch"), link.facetList!!.map { it.value }.toSet())
        assertEquals("Drills", destination.categoryName)
        assertEquals("All drills", destination.listingPageTitle)
    }

    @Test
    fun nonLeafCategoryWithoutADeepLinkOpensTheCategoryScreen() {
        val category = Category(
            type = null, id = "c2", displayName = "Garden", subcategoryIds = listOf("c3"),
            isProductListerCategory = false, htmlContentPath = "https://www.shop.example/garden/ideas", categoryRef = null
        )
        // With the lister flag off and no categoryRef, the category screen is opened by the plain
        // id "c2".
        navigator.navigateToCategory(category, emptySet(), null)
        assertEquals(listOf(Destination.CategoryScreen.WithCategoryId("c2")), navigated)
    }
}
