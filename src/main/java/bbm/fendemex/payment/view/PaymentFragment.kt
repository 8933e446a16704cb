package bbm.fendemex.payment.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.dialog.host.FendeMexBaseFragment
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.scanandgo.R
import com.velnerix.bbm.app.dialog.ConfigurableDialog
import com.velnerix.bbm.app.domain.model.fendemex.PaymentInformation
import payment.PaymentContract
import payment.PaymentView

/**
 * The Scan & Go payment screen: the transaction is suspended for the till and the screen shows
 * what to pay and the transaction's code to show there. "Back to basket" resumes the transaction
 * (or finds it paid at the till); the payment, failures and an expired session are told in the
 * Scan & Go dialogs of [FendeMexBaseFragment].
 */
class PaymentFragment : FendeMexBaseFragment(), PaymentView {

    override lateinit var presenter: PaymentContract
    lateinit var mainToolbarSetter: MainToolbarSet

    override val layoutResId = R.layout.fragment_scan_and_go_payment

    override fun getToolbarConfig() = ToolbarMode.TOP_LEVEL_TITLE

    override fun getTitle(): String? = getString(R.string.scan_and_go_payment_title)

    override fun getToolbar(): MainToolbarSet = mainToolbarSetter

    private fun <T : View> find(id: Int): T? = view?.findViewById(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        find<Button>(R.id.scan_and_go_payment_back)?.setOnClickListener { presenter.onReturnToBasket() }
        find<Button>(R.id.scan_and_go_payment_close)?.setOnClickListener { presenter.onCloseClicked() }
        // Suspends the transaction for the till and shows what to pay.
        presenter.onShow()
    }

    override fun onDestroyView() {
        presenter.onLoad()
        super.onDestroyView()
    }

    override fun showLoading() {
        find<View>(R.id.scan_and_go_payment_progress)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        find<View>(R.id.scan_and_go_payment_progress)?.visibility = View.GONE
    }

    override fun setPaymentEnabled(enabled: Boolean) {
        find<View>(R.id.scan_and_go_payment_details)?.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
        find<Button>(R.id.scan_and_go_payment_back)?.isEnabled = enabled
    }

    override fun showPaymentInformation(paymentInformation: PaymentInformation) {
        find<TextView>(R.id.scan_and_go_payment_amount)?.text = paymentInformation.totalAmountFormatted
        find<TextView>(R.id.scan_and_go_payment_items)?.text = paymentInformation.totalItemCount?.let {
            resources.getQuantityString(R.plurals.scan_and_go_payment_items, it, it)
        }
        find<TextView>(R.id.scan_and_go_payment_code)?.text = paymentInformation.transactionId
    }

    override fun showSessionError() {
        showConfigurableDialog(parentFragmentManager, ConfigurableDialog.DialogType.SCAN_AND_GO_TRANSACTION_HAS_EXPIRED, null)
    }

    /** The till scanned the transaction's barcode and took the payment: "Done" closes the screen. */
    override fun showCancelled() {
        showConfigurableDialog(parentFragmentManager, ConfigurableDialog.DialogType.SCAN_AND_GO_COMPLETE, null)
    }

    override fun showFailure() {
        showConfigurableDialog(parentFragmentManager, ConfigurableDialog.DialogType.SCAN_AND_GO_SOMETHING_WRONG, null)
    }

    /** "Done" once paid: Scan & Go ends, back to the tab's first screen (as "Abandon scanning" leaves). */
    override fun close() {
        presenter.onJump()
    }

    companion object {
        fun newInstance() = PaymentFragment()
    }
}
