/*
 * Names the possible club card outcomes a registration can resolve to.
 */
package com.velnerix.bbm.app.domain.model

enum class RegistrationClubCardResolution {
    NONE,

    CLUB_CARD_ALREADY_EXISTS,

    CLUB_CARD_CREATION_ERROR,

    GENERATE_NEW_CLUB_CARD
}
