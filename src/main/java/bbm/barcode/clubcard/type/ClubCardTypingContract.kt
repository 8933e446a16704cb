/*
 * Declares how the club card entry screen and its presenter talk: the presenter takes a typed
 * number and pause events, and answers through the view's loader, error and result calls.
 */
package bbm.barcode.clubcard.type

import com.velnerix.bbm.app.base.injection.BaseContract

interface ClubCardTypingContract {

    interface View : BaseContract.View2 {

        fun hideKeyboard()

        fun returnLoyaltyCardNumber(loyaltyCardNumber: String)

        fun showLoader()

        fun hideLoader()

        fun showInvalidNumberError()

        fun showNetworkError()

        fun showSaveError()

        fun closeWithSuccess()

    }

    interface Presenter : BaseContract.Presenter {

        fun submitCardNumber(clubCardNumber: String)

        fun onPause()

    }
}
