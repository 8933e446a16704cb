// Stand-in for the Queue-it Android SDK (com.queue_it.androidsdk, not served by Maven Central): the QueueListener of the newer SDK version (an abstract class), under its obfuscated name i_2.
package com.queue_it.androidsdk;

public abstract class i_2 {
    /** onError */
    public abstract void r2(a_2 error, String errorMessage);

    /** onQueueDisabled */
    public abstract void s2(f_2 info);

    /** onQueueItUnavailable */
    public abstract void t2();

    /** onQueuePassed */
    public abstract void u2(j_2 info);

    /** onQueueViewWillOpen */
    public abstract void v2();
}
