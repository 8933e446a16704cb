package dialog

import androidx.appcompat.app.AlertDialog
import javax.inject.Provider

/**
 * A new alert-dialog builder on each get(), themed by the screen's module.
 */
typealias AlertDialogBuilderProvider = Provider<AlertDialog.Builder>
