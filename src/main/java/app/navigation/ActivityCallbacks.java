/*
 * Declares four void hooks for back, dismiss, finish and start events.
 */
package app.navigation;

public interface ActivityCallbacks {
  void onBackPressed();
  void onDismiss2();
  void onFinish();
  void onStart2();
}
