package app.rating

/**
 * The app-rating prompt a screen holds: it is told when the screen has shown the moment worth a
 * rating (e.g. a review sent), and decides whether to ask.
 */
interface AnalyticsTracker {
    fun onShown()
}
