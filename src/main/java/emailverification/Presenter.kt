package emailverification

/**
 * What the e-mail verification screen (EmailVerificationFragment) asks of its presenter: it is
 * told each time the screen comes back to the front.
 */
interface Presenter {
    fun onResume()
}
