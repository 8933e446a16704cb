/*
 * Checks ProductFulfilmentOptionsMapper on attributes that offer only fulfilment-centre click and
 * collect. That option keeps its method type, availability and lead time, while the missing home
 * and same-day options stay null.
 */
package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.FulfilmentMethod
import com.velnerix.bbm.app.net.model.fulfilment.FulfilmentAttributes
import com.velnerix.bbm.app.net.model.product.Availability
import com.velnerix.bbm.app.net.model.product.ClickCollectBackendDeliveryMethods
import com.velnerix.bbm.app.net.model.product.ClickCollectBackendFulfilmentCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ProductFulfilmentOptionsMapperTest {

    @Test
    fun theFulfilmentCentreKeepsItsLeadTimeAndNoHomeDeliveryStaysNull() {
        val centre = ClickCollectBackendFulfilmentCenter(Availability.Available, "In 3 days", "Collect in 3 days", 3)
        // The delivery methods hold two nulls, a store-specific flag of true and the centre; the
        // two further nulls leave the other attribute groups absent.
        val attributes = FulfilmentAttributes(ClickCollectBackendDeliveryMethods(null, null, true, centre), null, null)

        val options = ProductFulfilmentOptionsMapper().mapFulfilmentOptions(attributes)

        assertNull(options.home)
        val mapped = options.clickAndCollect.center!!
        assertEquals(FulfilmentMethod.CLICK_AND_COLLECT_FULFILMENT_CENTER, mapped.fulfilmentMethodType)
        assertEquals(Availability.Available, mapped.availability)
        // The lead time is the centre's last constructor argument, 3, carried over unchanged.
        assertEquals(3, mapped.leadTime)
        assertNull(options.clickAndCollect.sameDay)
        assertTrue(options.clickAndCollect.isStoreSpecific)
    }
}
