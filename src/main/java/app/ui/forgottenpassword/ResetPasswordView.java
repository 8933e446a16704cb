/*
 * Contract extending CiamPresenter with callbacks for choosing a reset channel, cancelling and
 * sending a reset link, plus methods to show a message and progress.
 */
package app.ui.forgottenpassword;

import bbm.forgottenpassword.ciam.base.CiamPresenter;

import com.velnerix.bbm.app.domain.model.CustomerMobileInfo;
import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel;

public interface ResetPasswordView extends CiamPresenter {
    void onChannelSelected(ResetPasswordChannel resetPasswordChannel, CustomerMobileInfo customerMobileInfo);

    void onCancel();

    void sendResetLink(String identifier, String customerMobileInfoTransitionToken, ResetPasswordChannel channel);

    void showMessage(String userNotFound);

    void showProgress();
}
