/*
 * Wraps one nullable loyalty membership number in a data class.
 */
package com.velnerix.bbm.app.domain.model

/**
 * Equality and hashing compare only this number, nulls included.
 */
data class ChannelClubCard(
    val loyaltySchemeMembershipNumber: String?
)
