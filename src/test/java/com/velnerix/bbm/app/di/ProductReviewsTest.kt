/*
 * Loads product reviews through ProductReviewsLoader from the test component against a local
 * BackendServer, and checks the order, the rating summary and the per-rating counts. reviewsOf
 * starts a load and polls the main looper for up to ten seconds until either callback has set an
 * outcome. A result is given as ProductReviewResult, or "error" on failure, and the tests cast it
 * to the type they expect. The last test writes a result into a Bundle, through a Parcel and back,
 * and compares it with the original.
 */
package com.velnerix.bbm.app.di

import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.browse.product.details.domain.ProductReviewsLoader
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.product.details.review.model.ProductReviewResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * The product page's reviews (ProductReviewsLoader as DaggerAppComponent joins it: the reviews
 * service, ProductReviewsMapper and the rating distribution) against the backend replacement.
 */
@RunWith(AndroidJUnit4::class)
class ProductReviewsTest {

    /**
     * Started for each test instance and stopped in tearDown, which also clears the backend URL
     * property.
     */
    private val backend = BackendServer().start(0).pointAppHere()

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /** Loads the product's reviews; gives the result, or "error". */
    private fun reviewsOf(name: String, ean: String): Any? {
        // Any? so one variable can hold either the result object or the "error" string.
        var outcome: Any? = null
        TestComponents.create().productReviewsLoader().loadReviews(name, ean, object : ProductReviewsLoader.Callback {
            override fun onReviewsLoaded(productReviewResult: ProductReviewResult) {
                outcome = productReviewResult
            }

            override fun onError() {
                outcome = "error"
            }
        })
        val end = System.currentTimeMillis() + 10_000
        // Stops on an answer or after ten seconds, in which case null is returned and the caller's
        // cast fails.
        while (outcome == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return outcome
    }

    @Test
    fun reviewsComeNewestFirstWithTheirRatingSummary() {
        val result = reviewsOf("Cordless drill 18V", "3663602431090") as ProductReviewResult
        // Newest-first order puts "Great drill" ahead of "Does the job".
        assertEquals(listOf("Great drill", "Does the job"), result.reviews!!.map { it.title })
        assertEquals("Sam", result.reviews!![0].user)
        val summary = result.summary!!
        // Two reviews averaging 4.5, compared with a tolerance of 0.001.
        assertEquals(4.5, summary.overallRating!!.value!!, 0.001)
        assertEquals(2, summary.total.count)
        // Counts per rating level: one review in each of the first two buckets, none in the other
        // three.
        assertEquals(listOf(1, 1, 0, 0, 0), summary.breakdowns.map { it.count })
    }

    @Test
    fun productWithoutReviewsHasNoSummaryAndUnreachableServiceIsAnError() {
        val result = reviewsOf("Garden hose 30m", "5052931053259") as ProductReviewResult
        // A product with no reviews gives an empty list rather than null, and no summary.
        assertEquals(emptyList<Any>(), result.reviews)
        assertNull(result.summary)
        backend.stop()
        // Once the server is stopped, the loader reports onError instead of an empty result.
        assertEquals("error", reviewsOf("Cordless drill 18V", "3663602431090"))
    }

    @Test
    fun reviewsSurviveTheReviewScreensSavedArguments() {
        val result = reviewsOf("Cordless drill 18V", "3663602431090") as ProductReviewResult
        // ReviewFragment keeps the result in its arguments; a saved screen goes through a Parcel.
        val parcel = Parcel.obtain()
        // The result goes under the same key as the review screen's argument and is written into a
        // Parcel.
        Bundle().apply { putParcelable("INTENT_EXTRA_PRODUCT_REVIEW_RESULT", result) }.writeToParcel(parcel, 0)
        // The read position is reset to the start before the Bundle is read back.
        parcel.setDataPosition(0)
        // The class loader is needed so the Bundle can recreate ProductReviewResult when it is
        // read.
        val restored = parcel.readBundle(ProductReviewResult::class.java.classLoader)!!
            .getParcelable<ProductReviewResult>("INTENT_EXTRA_PRODUCT_REVIEW_RESULT")!!
        parcel.recycle()
        // Reviews and breakdowns must compare equal after the round trip.
        assertEquals(result.reviews, restored.reviews)
        assertEquals(result.summary!!.breakdowns, restored.summary!!.breakdowns)
    }
}
