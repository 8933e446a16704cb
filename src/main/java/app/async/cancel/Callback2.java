package app.async.cancel;

/**
 * Network failures and other errors are reported apart; neither carries a cause.
 */
public interface Callback2 {
  void onNetworkError();
  void onError();
}
