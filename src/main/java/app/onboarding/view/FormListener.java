package app.onboarding.view;

/**
 * Receives each change to the email, password and checkbox inputs.
 */
public interface FormListener {
    void onEmailChanged(String email);

    void onPasswordChanged(String password);

    void onCheckboxChange(boolean isChecked);
}
