/*
 * Validates company names only for professional or trade customers, and every other customer type
 * passes with null. Both methods apply the same rules: the name is required and may have at most
 * 40 characters.
 */
package app.validation2

import com.velnerix.bbm.app.net.model.registration.CustomerType
import com.velnerix.bbm.app.net.model.registration.GciCustomerType

object CompanyNameValidator2 : CompanyNameValidator {

    override fun validateCompanyName(companyName: String?, customerType: CustomerType): CompanyNameValidator.CompanyNameError? {
        return if (customerType == CustomerType.PROFESSIONAL) {
            when {
                // isNullOrEmpty smart-casts companyName to non-null for the length check below,
                // and a string of spaces is not empty, so it passes.
                companyName.isNullOrEmpty() -> CompanyNameValidator.CompanyNameError.COMPANY_NAME_EMPTY
                // The length is counted in UTF-16 chars, so a 40-char name passes and a 41-char
                // name fails.
                companyName.length > 40 -> CompanyNameValidator.CompanyNameError.COMPANY_NAME_TOO_LONG
                else -> null
            }
        } else null
    }

    /**
     * Applies the same rules as above, keyed on the GCI trade type instead of the professional
     * type.
     */
    override fun validateGciCompanyName(companyName: String?, customerType: GciCustomerType): CompanyNameValidator.CompanyNameError? {
        return if (customerType == GciCustomerType.TRADE) {
            when {
                companyName.isNullOrEmpty() -> CompanyNameValidator.CompanyNameError.COMPANY_NAME_EMPTY
                companyName.length > 40 -> CompanyNameValidator.CompanyNameError.COMPANY_NAME_TOO_LONG
                else -> null
            }
        } else null
    }
}
