/*
 * Converts energy rating responses into EnergyRating domain models one to one, keeping the input
 * order.
 */
package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.EnergyRating
import com.velnerix.bbm.app.net.model.energyratings.EnergyRatingsResponse
import com.velnerix.bbm.extension.isNotNull

class EnergyRatingMapper {

    fun toEnergyRatings(energyRatingResponses: List<EnergyRatingsResponse>): List<EnergyRating> {
        val energyRatings = mutableListOf<EnergyRating>()

        // Each response becomes one rating added to energyRatings as a side effect, and the list
        // map builds is discarded; an empty input gives an empty list, and appendText only records
        // whether the response value was non-null.
        energyRatingResponses.map { item ->
            EnergyRating(
                name = item.name,
                text = item.text,
                background = item.background,
                color = item.color,
                appendText = item.appendText.isNotNull(),
            ).let {
                energyRatings.add(it)
            }
        }

        return energyRatings
    }
}
