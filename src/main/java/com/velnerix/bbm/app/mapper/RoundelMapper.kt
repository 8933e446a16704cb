/*
 * Converts each roundel response into a Roundel with the same name, background, color and text,
 * keeping input order. The list is filled through add calls inside map, and an empty input gives
 * an empty list.
 */
package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.Roundel
import com.velnerix.bbm.app.net.model.roundels.RoundelResponse

class RoundelMapper {
    fun toRoundels(roundelResponses: List<RoundelResponse>): List<Roundel> {
        val roundels = ArrayList<Roundel>()
        roundelResponses.map { roundelResponse ->
            roundels.add(Roundel(
                    roundelResponse.name,
                    roundelResponse.background,
                    roundelResponse.color,
                    roundelResponse.text))
        }
        return roundels
    }

}
