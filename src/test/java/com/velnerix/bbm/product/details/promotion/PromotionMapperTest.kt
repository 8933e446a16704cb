package com.velnerix.bbm.product.details.promotion

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat

/** Robolectric, since RxJava 1 reads android.os.Build when it sees Android. */
@RunWith(RobolectricTestRunner::class)
class PromotionMapperTest {

    private fun response(json: String) = Gson().fromJson(json, PromotionsResponse::class.java)

    @Test
    fun keepsPromotionsWithContentAndParsesTheirDates() {
        val json = """{"data":[{"attributes":{"promotions":[
            {"attributes":{"text":"2 for 1","startDate":"2026-01-02T03:04:05.006Z"}},
            {}
        ]}}]}"""

        val promotions = PromotionMapper().mapPromotions(response(json)).toBlocking().single()

        assertEquals(1, promotions.size)
        assertEquals("2 for 1", promotions[0].message)
        assertEquals(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.parse("2026-01-02T03:04:05.006Z"), promotions[0].startDate)
        assertNull(promotions[0].endDate)
    }

    @Test
    fun aUtcDateIsReadAsUtcOnADeviceInAnotherZone() {
        val json = """{"data":[{"attributes":{"promotions":[{"attributes":{"text":"x","startDate":"2026-01-02T03:04:05.006Z"}}]}}]}"""
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"))
        try {
            val promotions = PromotionMapper().mapPromotions(response(json)).toBlocking().single()
            assertEquals(java.time.Instant.parse("2026-01-02T03:04:05.006Z").toEpochMilli(), promotions[0].startDate!!.time)
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }

    @Test(expected = java.text.ParseException::class)
    fun aMalformedDateFailsTheStream() {
        val json = """{"data":[{"attributes":{"promotions":[{"attributes":{"text":"x","endDate":"tomorrow"}}]}}]}"""

        try {
            PromotionMapper().mapPromotions(response(json)).toBlocking().single()
        } catch (e: RuntimeException) {
            throw e.cause ?: e
        }
    }
}
