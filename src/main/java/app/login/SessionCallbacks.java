package app.login;

/**
 * The credential form's view, driven by {@link LoginPresenter}: field errors, the live-validation
 * watchers and focus handling. None returns a value.
 */
public interface SessionCallbacks {

    void attachPasswordTextWatcher();

    void setupTouchListener();

    void showPasswordEqualsEmailError();

    void showEmailEmptyError();

    void showEmailInvalidError();

    void clearInputFocus();

    void onRetry();

    void onSuccess();

    void onFailure();

    void onTimeout();

    void showPasswordEmptyError();

    void onConnect();

    void onDisconnect();

}
