package com.velnerix.bbm.app.repository

import com.velnerix.bbm.app.domain.model.LegacyClubCard

/**
 * The club card kept from before the customer signed in (the login links it to the account).
 */
interface LegacyClubCardProvider {

    /** The stored card, or null when there is none. */
    fun getClubCard(): LegacyClubCard?
}
