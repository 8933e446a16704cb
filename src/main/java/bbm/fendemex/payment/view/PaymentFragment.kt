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
 * (or finds it paid or cancelled at the till); failures and an expired session are told in the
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

    /** The till cancelled the transaction: the basket can be paid again from here. */
    override fun showCancelled() {
        showErrorPage(getString(R.string.scan_and_go_payment_cancelled_title),
            getString(R.string.scan_and_go_payment_cancelled_message), getString(R.string.scan_and_go_payment_back))
    }

    override fun onErrorAction() {
        showContent2()
        presenter.onReturnToBasket()
    }

    override fun showFailure() {
        showConfigurableDialog(parentFragmentManager, ConfigurableDialog.DialogType.SCAN_AND_GO_SOMETHING_WRONG, null)
    }

    override fun close() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        fun newInstance() = PaymentFragment()
    }
}
