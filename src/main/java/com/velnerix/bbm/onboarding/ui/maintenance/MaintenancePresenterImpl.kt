/*
 * Turns a MaintenanceMessage into calls on the view. The title and body always go to onNavigate,
 * and the message's flags and button fields then decide whether the button is hidden or shown.
 */
package com.velnerix.bbm.onboarding.ui.maintenance

import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceMessage

class MaintenancePresenterImpl(private val view: MaintenanceCallbacks) : MaintenanceView {

  private fun showButtonAction(
    isMaintenance: Boolean,
    buttonText: String?,
    buttonUrl: String?
  ) = if (buttonText == null || buttonUrl == null) view.onDismiss() else when {
    isMaintenance -> view.onLink(buttonText, buttonUrl)
    else -> view.onAction(buttonText, buttonUrl)
  }

  override fun retry() = view.onRetry()

  override fun showError(url: String) = view.onMessage(url)

  override fun showMessage(maintenanceMessage: MaintenanceMessage) {
    view.onNavigate(maintenanceMessage.messageTitle, maintenanceMessage.messageBody)

    // Comparing with true treats a null flag as not hidden.
    if (maintenanceMessage.isButtonHidden == true) view.onDismiss() else {
      showButtonAction(
        maintenanceMessage.isMaintenance,
        maintenanceMessage.buttonText,
        maintenanceMessage.buttonUrl
      )
    }
  }
}
