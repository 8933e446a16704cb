/*
 * Builds PersonalDetails from CustomerData, copying name, email, address and the professional flag
 * directly and handing the phone number, mobile number and company name to injected mappers.
 */
package app.di.factories4

import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.user.PersonalDetails

class PersonalDetailsMapper(
    private val phoneMapper: PhoneNumberMapper,
    private val mobileMapper: MobileNumberMapper,
    private val companyNameMapper: NullIfBlankValidator,
) {

    fun toPersonalDetails(customerData: CustomerData) = PersonalDetails(
        composedName = customerData.composedName,
        email = customerData.email,
        address = customerData.fullHomeAddress,
        phoneNumber = phoneMapper.sanitizePhoneNumber(customerData.phoneNumber),
        mobileNumber = mobileMapper.toMobileNumber(
            customerData.mobileCountryDialCode, customerData.mobileNumber
        ),
        isProfessionalAccount = customerData.isProfessionalAccount,
        companyName = companyNameMapper.nullIfBlank(customerData.companyName)
    )
}
