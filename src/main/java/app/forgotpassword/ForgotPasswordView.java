/*
 * Declares callbacks for a sent message, an email error text, and cancelling.
 */
package app.forgotpassword;

import bbm.forgottenpassword.ciam.base.CiamPresenter;

public interface ForgotPasswordView extends CiamPresenter {

    void showSentMessage();

    void showEmailError(String errorMessage);

    void cancel();
}
