package app.ui.forgottenpassword;

import bbm.forgottenpassword.ciam.base.CiamStepView;

import com.velnerix.bbm.app.base.ScreenNavigator;

/**
 * View interface for the Forgotten Password journey
 */
public interface ForgottenPasswordView extends ScreenNavigator, CiamStepView {

    /**
     * Show email confirmation screen
     */
    void showConfirmation();

    /**
     * Show retry button and message
     */
    void showRetry();

    /**
     * shows the success screen after reseting the password
     */
    void showSuccess();

    /**
     * Go back to the previous screen
     */
    void navigateBack5();

    /**
     * Show keyboard
     */
    void showKeyboard();

    /**
     * Shows a countdown prior to redirecting after the reset is successful
     *
     * @param seconds seconds remaining before redirect
     */
    void showCountdown(long seconds);

    /**
     * Set loading state
     *
     * @param isLoading true, if loading, else false
     */
    void setLoading(boolean isLoading);

    void clearErrors();

}
