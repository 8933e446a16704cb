/*
 * Single callback interface notified through onError, with no arguments.
 */
package app.callbacks;

public interface ErrorCallback {
  public void onError();
}
