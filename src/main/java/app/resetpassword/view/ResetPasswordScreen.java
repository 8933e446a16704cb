/*
 * View contract for the reset password step. It combines step and navigation behaviour with calls
 * that toggle loading, keyboard and empty state and that show errors, retry or success.
 */
package app.resetpassword.view;

import com.velnerix.bbm.app.base.ScreenNavigator;

import bbm.forgottenpassword.ciam.base.CiamStepView;

public interface ResetPasswordScreen extends CiamStepView, ScreenNavigator {
    void clearErrors();

    void hideEmptyState();

    void hideKeyboard();

    void setLoading(boolean isLoading);

    void showEmptyState();

    void showErrorCode(int errorCode);

    void showKeyboard();

    void showRetry();

    void showSuccess();

    void showPasswordComplexity();
}
