package callbacks;

/**
 * What every Scan & Go basket callback shares: the point-of-sale service answered with error
 * 0028 (the transaction is no longer open), so the screen offers to start a new one.
 */
public interface FendeMexCallback {

    void onLookupFailed();
}
