/*
 * Holds only an empty nested Listener interface, usable as a marker type.
 */
package app.navigation;

public interface Callbacks {
  public interface Listener {
  }

}
