/*
 * Runs DeepLinkResolver with the real DefaultUrlMatcher on URIs and checks the Destination each
 * one becomes, or null when nothing matches. The preferences stub records the arguments of
 * setDeeplinkCustomerId and answers every other call with null.
 */
package home

import app.config2.AccountSettings
import app.deeplink.DeepLinkResolver
import app.deeplink.Destination
import app.network.uri.DefaultUrlMatcher
import app.storage.PreferencesManager
import com.velnerix.bbm.app.mapper.UrlTrackingParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.net.URI

/** Opening a link: the deep-link resolver turns a shop URL into the screen to open. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkResolverTest {

    /**
     * Holds the customer ids the resolver stores, in call order.
     */
    private val storedCustomerIds = mutableListOf<String>()

    private val preferences = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(PreferencesManager::class.java)
    ) { _, method, args ->
        if (method.name == "setDeeplinkCustomerId") storedCustomerIds += args[0] as String
        null
    } as PreferencesManager

    // category pages are recognised by the configured prefix ("cat" here)
    private val settings = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(AccountSettings::class.java)
    ) { _, method, _ -> if (method.name == "getSecondaryPhone") "cat" else null } as AccountSettings

    private val resolver = DeepLinkResolver(preferences, DefaultUrlMatcher(settings, UrlTrackingParams()))

    private fun resolve(url: String) = resolver.resolve(URI(url))

    @Test
    fun productLinkResolvesToTheProductPage() {
        val destination = resolve("https://shop.example/tools/cordless-drill_12345.prd")
        assertTrue(destination is Destination.ParcelableDestination.Product)
        // The sku is the last path segment without its .prd ending.
        assertEquals("cordless-drill_12345", (destination as Destination.ParcelableDestination.Product).sku)
    }

    @Test
    fun productLinkWithStoreOpensTheProductAtThatStore() {
        val destination = resolve("https://shop.example/p/777.prd?storeId=1234")
        // A storeId query turns the product into ProductWithNewStore, which holds the sku, the
        // whole URI and the store id.
        assertEquals(Destination.ParcelableDestination.ProductWithNewStore("777",
            URI("https://shop.example/p/777.prd?storeId=1234"), "1234"), destination)
    }

    @Test
    fun searchLinkDecodesTheTermAndKeepsSortAndPage() {
        val destination = resolve("https://shop.example/search?term=cordless+drill&sort=price&page=2")
                as Destination.ParcelableDestination.Search
        // The + in the term is decoded to a space, and page is parsed to the number 2.
        assertEquals("cordless drill", destination.query)
        assertEquals("price", destination.sort)
        assertEquals(2, destination.page)
    }

    @Test
    fun searchWithoutTermIsNoMatchAndABadPageIsDropped() {
        // A search link without a term is no match at all.
        assertNull(resolve("https://shop.example/search?x=1"))
        val destination = resolve("https://shop.example/search?Ntt=saw&page=abc")
                as Destination.ParcelableDestination.Search
        assertEquals("saw", destination.query)
        // Ntt is also taken as the term. A page that is not a number gives null, and the search is
        // still returned.
        assertNull(destination.page)
    }

    @Test
    fun categoryAndContentPages() {
        val category = resolve("https://shop.example/tools/cat_drills.cat")
        // A .cat segment starting with the prefix gives a Category whose id is that segment
        // without its ending. A .cat segment without the prefix gives CategoryContent instead.
        assertEquals("cat_drills", (category as Destination.ParcelableDestination.Category).categoryId)
        val content = resolve("https://shop.example/ideas/garden.cat")
        assertTrue(content is Destination.ParcelableDestination.CategoryContent)
    }

    @Test
    fun otherPages() {
        assertTrue(resolve("https://shop.example/manuals/drill.pdf") is Destination.PdfFile)
        assertTrue(resolve("https://shop.example/") is Destination.Home)
        assertTrue(resolve("https://shop.example/basket") is Destination.Basket)
        // The store id is the part of the last segment after its hyphen, and the whole URL is kept
        // alongside it.
        assertEquals(Destination.StoreDetails("https://shop.example/store/leeds-0123", "0123"),
            resolve("https://shop.example/store/leeds-0123"))
        // A path matching none of these gives null, as does a null URI.
        assertNull(resolve("https://shop.example/unknown/page"))
        assertNull(resolver.resolve(null))
    }

    @Test
    fun customerIdOfTheLinkIsStored() {
        resolve("https://shop.example/basket?customerId=C42")
        // The customerId query value is stored once, while a basket link is being resolved.
        assertEquals(listOf("C42"), storedCustomerIds)
    }
}
