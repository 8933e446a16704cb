package com.velnerix.bbm.app.utils

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config2.AppConfig2
import com.velnerix.bbm.R
import com.velnerix.bbm.app.domain.model.OpeningTimes
import com.velnerix.bbm.app.domain.model.StoreBreak
import com.velnerix.bbm.app.domain.model.storeOpening.StoreOpeningHour
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Locale

/**
 * The store details' and the store list's opening hours (OpeningHoursFormatter): a day's range,
 * split around its first break; unreadable times give the fallback text; a store closed on the day
 * asked for gives the closed text. (The texts are lettered names, whose values are their names and
 * a slot per value: the times show in them.)
 */
@RunWith(AndroidJUnit4::class)
class OpeningHoursFormatterTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val formatter = OpeningHoursFormatter(context, AppConfig2(), Locale.UK)

    private fun day(opens: String?, closes: String?, vararg breaks: StoreBreak) = object : StoreOpeningHour {
        override val opens = opens
        override val closes = closes
        override val storeBreaks = breaks.toList().ifEmpty { null }
    }

    @Test
    fun aBreakSplitsTheDayAndUnreadableTimesGiveTheFallback() {
        assertEquals(context.getString(R.string.b2, "8:00am", "8:00pm"), formatter.formatOpeningHours(day("08:00:00", "20:00:00")))
        assertEquals(context.getString(R.string.b2, "8:00am", "12:00pm") + ", " + context.getString(R.string.b2, "1:00pm", "8:00pm"),
            formatter.formatOpeningHours(day("08:00:00", "20:00:00", StoreBreak("12:00:00", "13:00:00"))))
        assertEquals(context.getString(R.string.d2), formatter.formatOpeningHours(day("eight", "20:00:00")))
    }

    @Test
    fun aStoreClosedOnTheDayAskedForSaysSo() {
        val closedTomorrow = OpeningTimes(true, false, "08:00", "20:00", null, null)
        assertEquals(context.getString(R.string.W1), formatter.formatStoreStatus(false, closedTomorrow))
        assertEquals(context.getString(R.string.c2, context.getString(R.string.X1), "8:00am", "8:00pm"),
            formatter.formatStoreStatus(true, closedTomorrow))
    }
}
