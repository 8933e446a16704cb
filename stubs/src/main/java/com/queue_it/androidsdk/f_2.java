// Stand-in for the Queue-it Android SDK (com.queue_it.androidsdk, not served by Maven Central): the info handed to a listener when the user has passed the queue (QueuePassedInfo), under its
// obfuscated name f_2.
package com.queue_it.androidsdk;

public class f_2 {
    private final String queueItToken;

    public f_2(String queueItToken) {
        this.queueItToken = queueItToken;
    }

    public String getQueueItToken() {
        return queueItToken;
    }
}
