/*
 * Contract extending CiamPresenter with loading, cancel, and a reset request that takes a channel
 * and the customer's mobile details.
 */
package forgottenpassword.views;

import bbm.forgottenpassword.ciam.base.CiamPresenter;

import com.velnerix.bbm.app.domain.model.CustomerMobileInfo;
import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel;

public interface ForgottenPasswordView extends CiamPresenter {

	void showLoading();

	void onCancel();

	void sendResetRequest(ResetPasswordChannel passwordChannel, CustomerMobileInfo accountDetail);
}
