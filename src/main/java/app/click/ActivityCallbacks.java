/*
 * Callback contract with paired onAttached and onDetached notifications, no arguments.
 */
package app.click;

public interface ActivityCallbacks {
  public void onAttached();
  
  public void onDetached();
}
