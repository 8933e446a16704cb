/*
 * Builds click-and-collect options from three availabilities, one for each collect method. Checks
 * which method is preferred and how the options judge click and collect against delivery.
 */
package com.velnerix.bbm.app.domain.model

import com.velnerix.bbm.app.net.model.product.Availability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FulfilmentOptionsTest {

    private fun method(type: FulfilmentMethod, availability: Availability) = DeliveryMethod(type, availability, null)

    private fun collect(sameDay: Availability, nextDay: Availability, centre: Availability, storeSpecific: Boolean) =
        ClickCollectDeliveryMethods(
            method(FulfilmentMethod.CLICK_AND_COLLECT_SAME_DAY, sameDay),
            method(FulfilmentMethod.CLICK_AND_COLLECT_NEXT_DAY, nextDay),
            method(FulfilmentMethod.CLICK_AND_COLLECT_FULFILMENT_CENTER, centre),
            storeSpecific
        )

    @Test
    fun theFirstAvailableCollectMethodIsPreferred() {
        // Same-day is out of stock while next-day and the fulfilment centre are available, so the
        // preferred method is expected to be next-day, the first available one in that order.
        val methods = collect(Availability.OutOfStock, Availability.Available, Availability.Available, false)
        val options = FulfilmentOptions("ean", methods, null, null)

        assertEquals(FulfilmentMethod.CLICK_AND_COLLECT_NEXT_DAY, methods.getPreferredDeliveryMethod().fulfilmentMethodType)
        assertTrue(options.isAvailableForClickAndCollect())
        assertTrue(options.isAvailableForDelivery())
    }

    @Test
    fun aProductMissingOnlyInTheChosenStoreStillCountsAsDeliverable() {
        // All three methods are unavailable: with storeSpecific true the product still counts for
        // delivery, and with it false it does not.
        val specific = FulfilmentOptions("ean",
            collect(Availability.NotAvailable, Availability.NotAvailable, Availability.NotAvailable, true), null, null)
        val everywhere = FulfilmentOptions("ean",
            collect(Availability.NotAvailable, Availability.NotAvailable, Availability.NotAvailable, false), null, null)

        assertFalse(specific.isAvailableForClickAndCollect())
        assertTrue(specific.isAvailableForDelivery())
        assertFalse(everywhere.isAvailableForDelivery())
    }
}
