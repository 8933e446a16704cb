/*
 * Shows the scan-and-go configurable dialogs for a fragment and routes their button presses to the
 * presenter. showConfigurableDialog builds a dialog type's texts with createDialogData, shows the
 * dialog under a fixed tag and registers this fragment as its callback. The dialog's buttons then
 * arrive at onPrimaryAction or onSecondaryAction, and each of these dismisses the dialog before
 * mapping its type to a BasketCallbacks method. While exit confirmation is enabled,
 * shouldKeepAlive opens the exit dialog and returns true. The onDismiss2 and onFinish hooks also
 * forward to the presenter.
 */
package app.dialog.host

import android.app.Dialog
import androidx.fragment.app.FragmentManager
import app.dialog.content.DialogContent
import app.res.ids2.DrawableRes
import app.fendemex.basket.FendeMexBasketProductItem
import bbm.scanandgo.R
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.dialog.ConfigurableDialog
import com.velnerix.bbm.app.dialog.ConfigurableDialog.DialogType.*

abstract class FendeMexBaseFragment : StatefulFragment(),
        DialogHost,
        ConfigurableDialog.DialogCallback {

    // A subclass supplies this target, and every dialog action and both lifecycle hooks below go
    // through it.
    abstract val presenter: BasketCallbacks

    // When false, shouldKeepAlive returns false without showing a dialog. The property is open, so
    // a subclass can replace the default of true.
    open var isExitConfirmationEnabled = true

    // The dialog is dismissed first, so it also closes for types that fall to the else branch and
    // do nothing.
    override fun onPrimaryAction(dialog: Dialog, dialogType: ConfigurableDialog.DialogType, params: List<*>?) {
        dialog.dismiss()
        when (dialogType) {
            SCAN_AND_GO_SOMETHING_WRONG -> presenter.onZoom()
            SCAN_AND_GO_EXIT -> presenter.onJump()
            SCAN_AND_GO_DELETE_SINGLE_BASKET_ITEM -> {
                // Every element checked before the match is cast to Pair, so a non-Pair element
                // there throws ClassCastException. The value paired with BASKET_PRODUCT_ITEM_KEY
                // is cast to FendeMexBasketProductItem. If no such pair exists, or its second
                // value is null, neither hideLoading nor onSelect runs.
                params?.firstOrNull {
                    (it as Pair<*, *>).first == "BASKET_PRODUCT_ITEM_KEY"
                }
                        ?.let { it as Pair<*, *> }
                        ?.second
                        ?.let {
                            hideLoading()
                            presenter.onSelect(it as FendeMexBasketProductItem)
                        }
            }
            // Unlike the single-item case, this reads no params and always hides loading before
            // calling onEmpty.
            SCAN_AND_GO_DELETE_ALL_BASKET_ITEMS -> {
                hideLoading()
                presenter.onEmpty()
            }
            SCAN_AND_GO_HELP_US_TO_IMPROVE_FEATURE -> presenter.onHelpUsImprove()
            SCAN_AND_GO_COMPLETE -> presenter.onHide()
            SCAN_AND_GO_TRANSACTION_HAS_EXPIRED -> presenter.onWait()
            else -> {
                // do nothing
            }
        }
    }

    // Only two types react to the secondary button. On the something-wrong dialog it calls onJump,
    // as the exit dialog's primary button does. On the help-us-improve dialog it calls onGone.
    override fun onSecondaryAction(dialog: Dialog, dialogType: ConfigurableDialog.DialogType) {
        dialog.dismiss()

        when (dialogType) {
            SCAN_AND_GO_SOMETHING_WRONG -> presenter.onJump()
            SCAN_AND_GO_HELP_US_TO_IMPROVE_FEATURE -> presenter.onGone()
            else -> {
                // do nothing
            }
        }
    }

    override fun showConfigurableDialog(
            fragmentManager: FragmentManager,
            type: ConfigurableDialog.DialogType,
            params: ArrayList<*>?
    ): ConfigurableDialog {
        // This runs before the dialog is created, so an unsupported type throws
        // IllegalStateException and nothing is shown.
        val dialogData = createDialogData(type)

        val dialog = ConfigurableDialog.create(
            dialogData,
            type,
            params
        )
        // The callback is set before show so this fragment receives the button presses. The
        // returned dialog is already showing.
        dialog.setCallback(this)
        dialog.show(fragmentManager, "configurableDialogTag")
        return dialog
    }

    // Here the superclass runs before the presenter; onFinish uses the opposite order, telling the
    // presenter before the superclass.
    override fun onDismiss2() {
        super.onDismiss2()
        presenter.onDismiss()
    }

    override fun onFinish() {
        presenter.onLoad()
        super.onFinish()
    }

    // Only seven dialog types have content, and any other type throws. The expired and complete
    // dialogs are built without optionalButtonText, and only the complete dialog sets an icon.
    private fun createDialogData(type: ConfigurableDialog.DialogType): DialogContent {
        return when (type) {
            SCAN_AND_GO_EXIT -> DialogContent(
                    titleText = getString(R.string.Exit_Scan_to_Pay),
                    commonButtonText = getString(R.string.Abandon_Scanning),
                    optionalButtonText = getString(R.string.Cancel)
            )
            SCAN_AND_GO_HELP_US_TO_IMPROVE_FEATURE -> DialogContent(
                    titleText = getString(R.string.Scan_and_Go_Dialog_Help_Us_Improve_title),
                    commonButtonText = getString(R.string.Scan_and_Go_Dialog_Help_Us_Improve_comment),
                    optionalButtonText = getString(R.string.No_Thanks),
                    descriptionText = getString(R.string.Scan_and_Go_Dialog_Help_Us_Improve_comment_description)
            )
            SCAN_AND_GO_SOMETHING_WRONG -> DialogContent(
                    titleText = getString(R.string.Something_Went_Wrong),
                    commonButtonText = getString(R.string.Ok),
                    optionalButtonText = getString(R.string.Abandon_Scanning)
            )
            SCAN_AND_GO_TRANSACTION_HAS_EXPIRED -> DialogContent(
                    titleText = getString(R.string.Your_session_has_expired),
                    commonButtonText = getString(R.string.Start_A_New_Transaction)
            )
            SCAN_AND_GO_DELETE_SINGLE_BASKET_ITEM -> DialogContent(
                    titleText = getString(R.string.Are_you_sure_you_want_to_delete_this_item),
                    commonButtonText = getString(R.string.Delete),
                    optionalButtonText = getString(R.string.Cancel),
                    descriptionText = getString(R.string.Once_deleted_you_will_need_to_re_scan)
            )
            SCAN_AND_GO_DELETE_ALL_BASKET_ITEMS -> DialogContent(
                    titleText = getString(R.string.Are_you_sure_you_want_to_delete_all_items),
                    commonButtonText = getString(R.string.Empty_Basket),
                    optionalButtonText = getString(R.string.Cancel)
            )
            SCAN_AND_GO_COMPLETE -> DialogContent(
                    titleText = getString(R.string.Scan_and_Go_Dialog_Thanks_title),
                    commonButtonText = getString(R.string.Done),
                    descriptionText = getString(R.string.Scan_and_Go_Dialog_Thanks_description),
                    descriptionIconResId = DrawableRes.completeIcon
            )
            else -> throw IllegalStateException("Dialog type $type is not supported in this feature")
        }
    }

    // Returns true after opening the exit dialog on parentFragmentManager with no params; that
    // dialog's primary button later calls presenter.onJump.
    override fun shouldKeepAlive(): Boolean =
            if (isExitConfirmationEnabled) {
                showConfigurableDialog(parentFragmentManager, ConfigurableDialog.DialogType.SCAN_AND_GO_EXIT, null)
                true
            } else {
                false
            }
}
