/*
 * Checks how CustomerMobileInfoMapper joins an e-mail address with the mobile response. A present
 * response passes its number and boolean flag through, and a null response gives an empty number
 * and false.
 */
package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.CustomerMobileInfo
import com.velnerix.bbm.app.net.model.customer.CustomerMobileInfoResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class CustomerMobileInfoMapperTest {

    private val mapper = CustomerMobileInfoMapper()

    @Test
    fun aNumberAllowedForSmsOffersTheSmsChannel() {
        val response = CustomerMobileInfoResponse(
            CustomerMobileInfoResponse.Data("mobile", CustomerMobileInfoResponse.Data.Attributes("07700900123", true))
        )

        assertEquals(
            CustomerMobileInfo("a@b.c", "07700900123", mobileNumberConfirmed = true),
            mapper.toCustomerMobileInfo("a@b.c", response)
        )
    }

    @Test
    fun noMobileDataMeansAnEmptyNumberAndNoSms() {
        // A null response is accepted rather than rejected, and the e-mail still comes from the
        // first argument.
        assertEquals(CustomerMobileInfo("a@b.c", "", mobileNumberConfirmed = false), mapper.toCustomerMobileInfo("a@b.c", null))
    }
}
