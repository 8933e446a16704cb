package com.velnerix.bbm.app.repository

import android.content.SharedPreferences
import com.google.gson.Gson
import com.velnerix.bbm.app.domain.model.LegacyClubCard

/**
 * Reads the legacy club card from the app's preferences, where it is kept as the JSON of
 * LegacyClubCard.
 */
class LegacyClubCardStore(
    private val preferences: SharedPreferences,
    private val gson: Gson
) : LegacyClubCardProvider {

    override fun getClubCard(): LegacyClubCard? =
        preferences.getString(KEY_LEGACY_CLUB_CARD, null)?.let { gson.fromJson(it, LegacyClubCard::class.java) }

    companion object {
        const val KEY_LEGACY_CLUB_CARD = "legacy_club_card"
    }
}
