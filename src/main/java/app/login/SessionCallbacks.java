package app.login;

/**
 * Lifecycle and connection callbacks; none takes arguments or returns a value.
 */
public interface SessionCallbacks {

    void onStart3();

    void onStop2();

    void onResume2();

    void onPause2();

    void onCreate2();

    void onDestroy();

    void onRetry();

    void onSuccess();

    void onFailure();

    void onTimeout();

    void onCancel2();

    void onConnect();

    void onDisconnect();

}
