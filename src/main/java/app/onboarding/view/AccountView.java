package app.onboarding.view;

import com.velnerix.bbm.app.domain.model.CustomerData;

/**
 * Account screen contract. Besides the display callbacks, it exposes a LoginView and the current
 * CustomerData through getters.
 */
public interface AccountView {
    void setRefreshing(boolean refreshing);

    void showApprovalScreen(String approval);

    void showMenuScreen();

    void showOfflineMessage();

    void showBasketScreen(CustomerData basket);

    void showConsentScreen();

    void showProgress();

    void showOrderSuccess();

    void showRegistrationScreen();

    void showReportsSection();

    void showWarning(String warning);

    void showAlert(String message);

    void showConfirmation(String confirmation);

    void refreshData();

    void clearSession();

    void dismissDialog();

    void showEmptyState();

    void hideEmptyState();

    void hideSpinner();

    void finishActivity();

    void navigateHome();

    LoginView getLoginView();

    CustomerData getCustomerData();
}
