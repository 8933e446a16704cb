/*
 * Listener for login-form input: one callback for each of the email, password and remember fields,
 * plus a loading signal.
 */
package app.onboarding.view;

public interface FormListener {
    void showLoading();

    void onEmailChanged(String email);

    void onPasswordChanged(String password);

    void onRememberChanged(boolean isChecked);
}
