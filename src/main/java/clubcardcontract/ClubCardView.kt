package clubcardcontract

/**
 * The club card screen as its presenter drives it.
 */
interface ClubCardView {

    fun setLoading(loading: Boolean)

    fun hideLoadingIndicator()

    fun showMembershipNumber(number: String)

    fun clearError()

    /** The e-mail address typed for the club e-mail; null when there is none. */
    fun getEmailAddress(): String?

    fun clearFieldError()

    fun showGenericError()

    /** Shown once the club e-mail request for this address is accepted. */
    fun showInvalidEmail(email: String)

    fun showEmailUpdated()

    fun showError()

    /** Opens the card scanner to link a card; the linked number comes back to the screen. */
    fun openCardScreen(hasClubCard: Boolean)
}
