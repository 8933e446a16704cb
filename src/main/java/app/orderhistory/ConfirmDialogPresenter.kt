/*
 * Builds a confirmation alert with a title, a message and an OK button that dismisses it, using a
 * builder from the provider. It keeps the last dialog shown, so calling show while that dialog is
 * visible opens no second one.
 */
package app.orderhistory

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import bbm.orderhistory.R
import dialog.AlertDialogBuilderProvider

class ConfirmDialogPresenter(
    private val alertDialogBuilderProvider: AlertDialogBuilderProvider
) {

    private var dialog: AlertDialog? = null

    private fun showDialog(builder: AlertDialog.Builder) {
        // show still fetches and configures a builder before this check discards it.
        if (dialog != null && dialog!!.isShowing) {
            return
        }
        dialog = builder.show()
    }

    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    fun show() {
        val builder = alertDialogBuilderProvider.get()
        builder.setTitle(R.string.confirm_dialog_title)
                .setMessage(R.string.confirm_dialog_message)
                .setPositiveButton(R.string.confirm_dialog_ok) { di: DialogInterface,
                                 i: Int -> dismissDialog(di, i) }
        showDialog(builder)
    }
}
