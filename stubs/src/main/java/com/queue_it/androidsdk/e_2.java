// Stand-in for the Queue-it Android SDK (com.queue_it.androidsdk, not served by Maven Central): the QueueListener of the older SDK version, under its obfuscated name e_2.
package com.queue_it.androidsdk;

public interface e_2 {
    /** onQueuePassed */
    void a(f_2 info);

    /** onQueueViewWillOpen */
    void C();

    /** onQueueDisabled */
    void D();

    /** onQueueItUnavailable */
    void E();

    /** onError */
    void a(a_2 error, String message);
}
