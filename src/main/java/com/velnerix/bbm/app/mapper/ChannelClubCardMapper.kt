/*
 * Builds a ChannelClubCard from a create-card response by copying only the nested loyalty scheme
 * membership number.
 */
package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.ChannelClubCard
import com.velnerix.bbm.app.net.model.club.CreateChannelClubCardResponse

class ChannelClubCardMapper {
    fun toChannelClubCard(response: CreateChannelClubCardResponse) = ChannelClubCard(
        loyaltySchemeMembershipNumber = response.data.attributes.loyaltySchemeMembershipNumber
    )
}
