/*
 * Single-method callback invoked with no arguments to request a refresh.
 */
package callbacks;

public interface RefreshCallback {
    void onRefresh();
}
