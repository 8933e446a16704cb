package app.mvp.customer;

import com.velnerix.bbm.app.base.ScreenNavigator;

/**
 * Adds per-field errors, a cancel dialog and success display to ScreenNavigator.
 */
public interface ConfirmView extends ScreenNavigator {

    void showEmailError(String message);

    void showPhoneError(String message);

    void showCancelDialog();

    void showSuccess();

    /** The presenter shows it while the club card is being created. */
    void showLoading();
}
