package app.rating

/**
 * Decides when the rating question is asked and records the answer.
 */
interface AppRatingPresenter {
    fun onShowRequested()

    fun onConfirmed()

    fun onDismissed()
}
