package com.velnerix.bbm.app.domain.model.user

/**
 * What the personal details screen shows of a customer. The empty instance stands for details not
 * loaded yet.
 */
data class PersonalDetails(
    val composedName: String? = null,
    val email: String? = null,
    val address: String? = null,
    val phoneNumber: String? = null,
    val mobileNumber: MobileNumber? = null,
    val isProfessionalAccount: Boolean = false,
    val companyName: String? = null
) {
    val name: String? get() = composedName

    val phone: String? get() = phoneNumber

    val mobile: MobileNumber? get() = mobileNumber

    val isProfessional: Boolean get() = isProfessionalAccount
}
