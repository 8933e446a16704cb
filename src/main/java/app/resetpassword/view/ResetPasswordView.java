/*
 * Presenter-side contract for the reset password flow. It starts a reset for a username over a
 * given channel and reports progress, messages and the outcome.
 */
package app.resetpassword.view;

import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel;

import bbm.forgottenpassword.ciam.base.CiamPresenter;

public interface ResetPasswordView extends CiamPresenter {
    void hideProgress();

    void requestReset(String username, String method, String contactInfo, ResetPasswordChannel channel);

    void showMessage(String message, String messageId);

    void showResetResult(boolean success, String message, String messageId);
}
