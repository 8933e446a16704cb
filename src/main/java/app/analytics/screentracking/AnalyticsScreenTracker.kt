package app.analytics.screentracking

/**
 * Screen-view tracking of the My Account information and open-source licences screens.
 */
interface AnalyticsScreenTracker {
    fun trackAccountInformationScreen()

    fun trackOpenSourceLicensesScreen()
}
