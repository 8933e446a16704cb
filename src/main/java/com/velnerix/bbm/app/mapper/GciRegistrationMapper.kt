/*
 * Flattens a registration response's data type, id, email and customer type into
 * GciRegistrationInfo. It also adds the migration flag taken from the separately supplied customer
 * email info.
 */
package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.CustomerEmailInfo
import com.velnerix.bbm.app.domain.model.GciRegistrationInfo
import com.velnerix.bbm.app.net.model.registration.GciRegistrationResponse

class GciRegistrationMapper {

    fun toGciRegistrationInfo(gciRegistrationResponse: GciRegistrationResponse, customerEmailInfo: CustomerEmailInfo): GciRegistrationInfo {
        val registrationDataAttributes = gciRegistrationResponse.data.attributes
        return GciRegistrationInfo(
            gciRegistrationResponse.data.type,
            gciRegistrationResponse.data.id,
            registrationDataAttributes.email,
            registrationDataAttributes.customerType,
            customerEmailInfo.shouldBeProcessedAsMigrated ?: false
        )
    }
}
