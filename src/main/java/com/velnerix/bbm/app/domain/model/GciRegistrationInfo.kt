/*
 * Registration details for one customer; the email and the customer type may be null.
 */
package com.velnerix.bbm.app.domain.model

data class GciRegistrationInfo(
    val type: String,
    val customerId: String,
    val email: String?,
    val customerType: String?,
    val shouldBeProcessedAsMigrated: Boolean
)
