/*
 * Parses PromotionsResponse JSON with Gson, runs it through PromotionMapper and reads the RxJava 1
 * Observable with toBlocking. mapPromotions emits one list for each entry of data, in order. It
 * drops promotions without attributes and fails on a date it cannot parse.
 */
package com.velnerix.bbm.product.details.promotion

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant
import java.util.TimeZone

/** Robolectric, since RxJava 1 reads android.os.Build when it sees Android. */
@RunWith(RobolectricTestRunner::class)
class PromotionMapperTest {

    private fun response(json: String) = Gson().fromJson(json, PromotionsResponse::class.java)

    @Test
    fun keepsPromotionsWithContentAndParsesTheirDatesAsUtcOnADeviceInAnotherZone() {
        val json = """{"data":[{"attributes":{"promotions":[
            {"attributes":{"text":"2 for 1","startDate":"2026-01-02T03:04:05.006Z"}},
            {}
        ]}}]}"""
        val zone = TimeZone.getDefault()
        // The finally block restores the zone so a failing mapping cannot leak it into other
        // tests. The expected millis equal the UTC instant, so the trailing Z is honoured on a
        // device set to New York.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val promotions = try {
            PromotionMapper().mapPromotions(response(json)).toBlocking().single()
        } finally {
            TimeZone.setDefault(zone)
        }

        assertEquals(1, promotions.size)
        assertEquals("2 for 1", promotions[0].message)
        assertEquals(Instant.parse("2026-01-02T03:04:05.006Z").toEpochMilli(), promotions[0].startDate!!.time)
        assertNull(promotions[0].endDate)
    }

    @Test(expected = java.text.ParseException::class)
    fun aMalformedDateFailsTheStream() {
        val json = """{"data":[{"attributes":{"promotions":[{"attributes":{"text":"x","endDate":"tomorrow"}}]}}]}"""

        // toBlocking rethrows the checked ParseException wrapped in a RuntimeException, so its
        // cause is rethrown for the expected check.
        try {
            PromotionMapper().mapPromotions(response(json)).toBlocking().single()
        } catch (e: RuntimeException) {
            throw e.cause ?: e
        }
    }

    @Test
    fun aProductWithNoPromotionsKeyGivesAnEmptyListBesideTheOthers() {
        val json = """{"data":[{"attributes":{}},{"attributes":{"promotions":[{"attributes":{"text":"2 for 1"}}]}}]}"""

        val lists = PromotionMapper().mapPromotions(response(json)).toList().toBlocking().single()

        assertEquals(listOf(0, 1), lists.map { it.size })
    }
}
