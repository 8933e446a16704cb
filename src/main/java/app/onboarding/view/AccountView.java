/*
 * View contract for an account screen: loading and refresh state, messages, dialogs, empty state
 * and form reset. It also supplies two accessors, one returning a LoginView and one returning the
 * bound CustomerData.
 */
package app.onboarding.view;

import com.velnerix.bbm.app.domain.model.CustomerData;

public interface AccountView {
    void setRefreshing(boolean refreshing);

    void showOfflineMessage();

    void showRegistrationScreen();

    void showWarning(String warning);

    void showAlert();

    void showConfirmation();

    void refreshData();

    void clearSession();

    void dismissDialog();

    void showEmptyState();

    void hideEmptyState();

    void hideSpinner();

    void finishActivity();

    void showTitle(String composedName);

    void showToast(String path);

    void showError(String url);

    void requestFocus();

    void bindCustomer(CustomerData customerData);

    void scrollToTop();

    void hideKeyboardAndFocus();

    void resetForm();

    /**
     * Returns a LoginView from the account view, so a caller can reach both contracts through one
     * object.
     */
    LoginView getLoginView();

    CustomerData getCustomerData();
}
