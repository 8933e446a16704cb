/*
 * Declares the screen actions for showing loading, offering a retry, and navigating to login.
 */
package app.forgotpassword;

import bbm.forgottenpassword.ciam.base.CiamStepView;

import com.velnerix.bbm.app.base.BaseView;

public interface ForgotPasswordScreen extends CiamStepView, BaseView {

    void showLoading();

    void showRetry();

    void navigateToLogin();
}
