/*
 * View contract for an activity: lifecycle hooks, plus showing or hiding loading, an error and a
 * maintenance message.
 */
package com.velnerix.bbm.app.base.activity;

import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceMessage;

public interface ActivityView {

    void onStart();

    void onDestroy();

    void showMaintenance(MaintenanceMessage message);

    void hideLoading();

    void hideMaintenance();

    void showError();

    void showLoading();
}
