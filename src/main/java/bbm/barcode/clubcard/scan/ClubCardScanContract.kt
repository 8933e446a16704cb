/*
 * Declares the club card scan screen's two sides: the view methods that the presenter drives to
 * show scanner, loading and error states or to finish, and the presenter methods that the view
 * calls on user actions, card entry results, pausing and barcode checks.
 */
package bbm.barcode.clubcard.scan

interface ClubCardScanContract {

    interface ClubCardScanView {

        fun hideScanner()
        fun resetScanner()
        fun showLoading()
        fun showNetworkError()
        fun showGenericError()

        fun openCardEntry()
        fun returnLoyaltyCard(loyaltyCardNumber: String)
        fun finishWithoutCard()
        fun hideLoading()
    }

    interface ClubCardPresenter {

        fun onCardEntryRequested()
        fun onCardEntryResult(loyaltyCardNumber: String?)
        fun onClubCardNumberSubmitted(clubCardNumber: String)
        fun onIgnoreClicked()
        fun onTypeManuallyClicked()
        fun onViewPaused()

        fun isValidBarcode(barcodeValue: String): Boolean
    }
}
