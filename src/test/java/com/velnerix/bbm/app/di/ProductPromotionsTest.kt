/*
 * Checks the promotion message the product page shows, using PromotionsUseCase from the test
 * component against a local BackendServer. promotionOf starts the lookup and polls the main looper
 * for up to ten seconds until a callback has answered. A direct mapping test parses JSON with Gson
 * and runs PromotionsMapper without the backend.
 */
package com.velnerix.bbm.app.di

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import com.velnerix.bbm.product.details.promotions.model.PromotionsApiResponse
import com.velnerix.bbm.product.details.promotions.model.PromotionsMapper
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import promotions.PromotionsUseCase
import stubs.backend.BackendServer

/**
 * The product page's promotion line (PromotionsUseCase as DaggerAppComponent joins it: the
 * promotions API, PromotionsMapper) against the backend replacement.
 */
@RunWith(AndroidJUnit4::class)
class ProductPromotionsTest {

    /**
     * Each test instance starts its own server; tearDown stops it.
     */
    private val backend = BackendServer().start(0).pointAppHere()

    @After
    fun tearDown() {
        backend.stop()
        // Cleared so the next test's server sets its own address.
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /** Asks for the product's promotion; gives its message, or "none". */
    private fun promotionOf(ean: String): String? {
        var outcome: String? = null
        // Both callbacks write to the same variable; the polling loop below stops as soon as
        // either has fired.
        TestComponents.create().promotionsUseCase().getPromotions(ean, object : PromotionsUseCase.Callback {
            override fun onPromotionLoaded(promotionMessage: String) {
                outcome = promotionMessage
            }

            override fun onNoPromotions() {
                outcome = "none"
            }
        })
        val end = System.currentTimeMillis() + 10_000
        // Exits on an answer or after ten seconds of wall-clock time, in which case null is
        // returned.
        while (outcome == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return outcome
    }

    @Test
    fun runningPromotionIsShown() {
        assertEquals("Buy the drill, get a 2nd battery half price", promotionOf("3663602431090"))
    }

    @Test
    fun productWithoutPromotionOrUnreachableBackendGivesNone() {
        // A product without a promotion answers "none" through onNoPromotions.
        assertEquals("none", promotionOf("3663602982103"))
        backend.stop()
        // With the server stopped, a product that had a promotion also gives "none", not an error.
        assertEquals("none", promotionOf("3663602431090"))
    }

    @Test
    fun aProductWithNoPromotionsKeyMapsToNoPromotions() {
        // One data entry whose attributes have no promotions key.
        val response = Gson().fromJson("""{"data":[{"attributes":{}}]}""", PromotionsApiResponse::class.java)

        // The mapper emits one list per entry, so one entry with no promotions gives a single size
        // of 0.
        assertEquals(listOf(0), PromotionsMapper().mapToPromotions(response).map { it.size }.toList().toBlocking().single())
    }
}
