/*
 * Registration view contract adding progress display, a message by resource ID, form clearing and
 * back navigation.
 */
package marketing2;

import app.registration.RegistrationView;

public interface NavigationView extends RegistrationView {
	void showProgress();

	void hideProgress();

	void showMessage(int messageRes);

	void clearForm();

	void navigateBack2();
}
