/*
 * Single-method contract for work that can be stopped through cancel.
 */
package app.async.cancel;

public interface Cancelable2 {
  void cancel();
}
