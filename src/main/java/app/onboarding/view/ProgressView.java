/*
 * View contract for a progress screen: loading, failure, permission rationale, customer details,
 * an enable switch, and cancel, dismiss, refresh and retry callbacks.
 */
package app.onboarding.view;

import com.velnerix.bbm.app.domain.model.CustomerData;

public interface ProgressView {
    void showPermissionRationale();

    void showFailure();

    void showCustomerDetails(CustomerData details);

    void onCancel();

    void showLoading();

    void onRefresh();

    void onDismiss();

    void onRetry();

    void setEnabled(boolean enabled);
}
