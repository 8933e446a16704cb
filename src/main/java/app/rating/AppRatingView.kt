package app.rating

/**
 * The rating dialog as its presenter drives it.
 */
interface AppRatingView {
    /** Shows the rating question shortly. */
    fun scheduleDialog()

    /** Opens the app's page in the store. */
    fun openStore()
}
