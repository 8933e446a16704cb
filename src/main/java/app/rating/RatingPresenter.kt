/*
 * Drives the rating flow. onShowRequested schedules the dialog only when the store's isLoggedIn
 * flag is true. The button outcomes update the store, and confirming also opens the store listing.
 * Each step is reported to CrashReporter as an IllegalStateException with a fixed message.
 */
package app.rating

import com.velnerix.bbm.app.repository.SessionStore
import com.velnerix.bbm.app.reports.CrashReporter

class RatingPresenter(
    private val view: AppRatingView,
    private val appRatingRequestRepository: SessionStore,
    private val crashReporter: CrashReporter,
) : AppRatingPresenter {

    companion object {
        private const val ANALYTICS_DIALOG_SHOWN = "App rating request dialog shown."
        private const val ANALYTICS_DIALOG_CONFIRMED = "App rating request dialog confirmed."
        private const val ANALYTICS_DIALOG_DISMISSED = "App rating request dialog dismissed."
    }

    override fun onShowRequested() {
        if (appRatingRequestRepository.isLoggedIn()) {
            view.scheduleDialog()
            // setFirstRun(false) is written as soon as the dialog is scheduled, before the user
            // answers.
            appRatingRequestRepository.setFirstRun(false)
            crashReporter.reportException(IllegalStateException(ANALYTICS_DIALOG_SHOWN))
        }
    }

    override fun onConfirmed() {
        view.openStore()
        appRatingRequestRepository.setLoggedIn(true)
        crashReporter.reportException(IllegalStateException(ANALYTICS_DIALOG_CONFIRMED))
    }

    override fun onDismissed() {
        // Dismissing clears the session, while confirming sets the flag to true.
        appRatingRequestRepository.clearSession()
        crashReporter.reportException(IllegalStateException(ANALYTICS_DIALOG_DISMISSED))
    }
}
