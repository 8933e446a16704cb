/*
 * Single-method callback invoked with no arguments to request a retry.
 */
package callbacks;

public interface RetryCallback {
    void onRetry();
}
