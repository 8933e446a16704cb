package app.promo

import androidx.annotation.StringRes
import com.velnerix.bbm.app.base.activity.QueueItView

/** The basket discount screen: its three forms, loading, errors, and closing once applied. */
interface MeltaLorView : QueueItView {

    fun closeScreen()

    fun showLoading()

    fun hideLoading()

    fun showMessage(@StringRes messageRes: Int)

    fun showNoConnection()

    fun showGenericError()

    fun showClubNumberError()

    fun showCardDetailsError()

    fun showVoucherError()

    fun showVoucherInvalid()

    fun showVoucherForm()

    fun showCardForm()

    fun showClubForm()
}
