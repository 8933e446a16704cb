/*
 * Shows a dialog for a DialogEvent; the dismiss callback does nothing by default.
 */
package com.velnerix.bbm.router.dialog

public interface DialogLauncher {

  public fun show(event: DialogEvent, onDialogDismissed: () -> Unit = {})
}
