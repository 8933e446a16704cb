/*
 * Looks products up through ProductLookupUseCase and ProductAttributesUseCase from a
 * DaggerAppComponent over a wrapped application, against a BackendServer catalogue, and checks the
 * name, price, decorations and variants. setUp starts the server, then builds and injects the
 * component and resets feature flags, so lookups see default flags. lookUp and the variant test
 * both poll the main looper until a callback sets a value or 10 seconds pass.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.base.injection.InjectingApplication
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.usecase.product.ProductAttributesUseCase
import com.velnerix.bbm.app.domain.usecase.product.ProductUpdateUseCase
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * The product page's lookup (ProductLookupUseCase as DaggerAppComponent joins it: the channel
 * repository, then roundels and energy ratings) against the backend replacement's catalogue.
 */
@RunWith(AndroidJUnit4::class)
class ProductLookupTest {

    private class App(base: Context) : InjectingApplication() {
        init {
            // The wrapped application takes the test context, so it can be given to the component
            // without being the running app.
            attachBaseContext(base)
        }
    }

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val app = App(context)
        component = DaggerAppComponent.builder().create(app) as DaggerAppComponent
        component.inject(app)
        app.featureFlagsRepository.resetFlags()
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /** Runs one lookup and returns what reached the callback ("error", "cancel" or the product). */
    private fun lookUp(ean: String): Any? {
        // Set by whichever callback fires, and left null if none did before the timeout, which
        // makes a caller's cast to Product fail.
        var outcome: Any? = null
        component.productLookupUseCaseProvider().get().updateProduct(ean, object : ProductUpdateUseCase.ProductUpdateCallback {
            override fun onSuccess(product: Product) {
                outcome = product
            }

            override fun onCancel() {
                outcome = "cancel"
            }

            override fun onError() {
                outcome = "error"
            }
        }, null, null, null)
        val end = System.currentTimeMillis() + 10_000
        while (outcome == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return outcome
    }

    @Test
    fun productComesFromTheCatalogueWithItsPrice() {
        val product = lookUp("3663602431090") as Product
        assertEquals("Cordless drill 18V", product.name)
        // Prices are doubles, so they are compared with a tolerance of 0.001.
        assertEquals(59.0, product.priceIncTax!!, 0.001)
        // Decorated from roundels.json and energyratings.json by the product's tag and label.
        assertEquals("New", product.roundel!!.text)
        assertEquals("#00A651", product.energyRating!!.background)
    }

    @Test
    fun productCarriesItsVariantsForThePicker() {
        val product = lookUp("5010212579656") as Product
        assertEquals("Silk emulsion paint, white 2.5L.", product.description)
        // getValue throws if the product has no "Finish" variants; the order, Silk then Matt, is
        // checked as the lookup gives it, and the first entry is the product that was looked up.
        val finishes = product.variants.getValue("Finish")
        assertEquals(listOf("Silk", "Matt"), finishes.map { it.variantValue })
        assertEquals(listOf("5010212579656", "5010212579663"), finishes.map { it.ean })
    }

    @Test
    fun choosingAVariantLoadsItsProduct() {
        var loaded: Product? = null
        // Index 1 is the second "Finish" entry, Matt, whose EAN the previous test shows as
        // 5010212579663.
        val chosen = (lookUp("5010212579656") as Product).variants.getValue("Finish")[1]
        component.productAttributesUseCaseProvider().get().updateAttributes(object : ProductAttributesUseCase.ProductAttributesCallback {
            override fun onSuccess(product: Product) {
                loaded = product
            }

            override fun onLoading() {}

            // Loading and error are ignored, so a failed load leaves loaded null and the !! below
            // throws after the wait.
            override fun onError() {}
        }, chosen.ean, null, null, null)
        val end = System.currentTimeMillis() + 10_000
        while (loaded == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Matt emulsion paint, magnolia 5L", loaded!!.name)
        assertEquals(24.5, loaded!!.priceIncTax!!, 0.001)
    }

    @Test
    fun unknownEanIsAnError() {
        // lookUp returns the tag string rather than a product, so the result is compared with
        // "error" directly.
        assertEquals("error", lookUp("0000000000000"))
    }
}
