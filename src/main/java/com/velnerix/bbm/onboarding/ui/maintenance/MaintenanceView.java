/*
 * What a maintenance screen can be told to do: show a MaintenanceMessage, retry, or show an error
 * code.
 */
package com.velnerix.bbm.onboarding.ui.maintenance;

import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceMessage;

public interface MaintenanceView {
  void showMessage(MaintenanceMessage maintenanceMessage);

  void retry();

  void showError(String errorCode);
}
