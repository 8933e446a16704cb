/*
 * Contract for submitting a new password taken from a deeplink. The outcome is reported through
 * the given view as showSuccess or as showError with a SubmitPasswordError.
 */
package bbm.forgottenpassword.submitpassword.domain;

import app.async.cancel.Callback2;
import app.async.cancel.Cancelable2;

public interface SubmitPasswordPresenter extends Cancelable2 {

	void submitPassword(String deeplink, String newPassword, SubmitPasswordView view);

	/**
	 * View callbacks
	 */
	public interface SubmitPasswordView extends Callback2 {
		void showError(SubmitPasswordError error);

		void showSuccess();
	}
}
