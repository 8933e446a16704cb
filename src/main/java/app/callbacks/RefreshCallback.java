/*
 * Single callback interface with one argument-free onRefresh notification method.
 */
package app.callbacks;

public interface RefreshCallback {
  public void onRefresh();
}
