package clubcardcontract

/**
 * The club card screen's presenter (app.club.ClubEmailPresenter): the membership number, the club
 * e-mail request and the screen's loading state.
 */
interface ClubCardPresenter {

    fun onEmailUpdateSuccess()

    fun onDestinationSelected()

    fun onEmailUpdated()

    fun setEmailOptIn(optIn: Boolean)

    fun trackScreenView()

    fun showLoading()

    fun hideLoading()

    fun onMembershipNumberLoaded(number: String?)

    fun onSubmitEmail()

    fun onPause()
}
