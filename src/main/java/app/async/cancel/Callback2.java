package app.async.cancel;

/**
 * Success carries no value and error carries no cause.
 */
public interface Callback2 {
  void onSuccess10();
  void onError();
}
