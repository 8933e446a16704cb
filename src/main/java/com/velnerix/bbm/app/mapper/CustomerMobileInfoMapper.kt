/*
 * Builds a CustomerMobileInfo from an email and a possibly absent mobile response from the network
 * layer.
 */
package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.CustomerMobileInfo
import com.velnerix.bbm.app.net.model.customer.CustomerMobileInfoResponse

class CustomerMobileInfoMapper {
    fun toCustomerMobileInfo(email: String, customerMobile: CustomerMobileInfoResponse?): CustomerMobileInfo? {
        // If the response, its data or its attributes are null, an empty number with allowedForSms
        // false is used, so a non-null value is always returned despite the nullable return type.
        return (customerMobile?.data?.attributes
            ?:CustomerMobileInfoResponse.Data.Attributes("", false))
            .let { response ->
                CustomerMobileInfo(
                    email = email,
                    mobileNumber = response.mobileNumber,
                    mobileNumberConfirmed = response.allowedForSms
                )
            }
    }
}
