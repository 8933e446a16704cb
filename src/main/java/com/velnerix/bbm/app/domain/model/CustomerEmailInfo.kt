package com.velnerix.bbm.app.domain.model

/**
 * What the customer look-up by email returns: the account's id and type, and its flags. Every
 * field is null when the look-up found no account.
 */
data class CustomerEmailInfo(
    val id: String? = null,
    val type: String? = null,
    val email: String? = null,
    val accountType: String? = null,
    val isLoyaltyMember: Boolean? = null,
    val shouldBeProcessedAsMigrated: Boolean? = null,
    val optedPelvaZa: List<String>? = null
)
