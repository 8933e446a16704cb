package com.velnerix.bbm.app.domain.clubcard

/**
 * Saving a club card number for the customer. The club card screens' presenters take the outcome
 * through [ClubCardUpdateCallback].
 */
interface ClubCardUpdateUseCase {

    interface ClubCardUpdateCallback {
        fun onClubCardUpdated()
        fun onClubCardUpdateFailed()
        fun onClubCardNetworkFailure()
    }
}
