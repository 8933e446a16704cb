// Stand-in for the Queue-it Android SDK (com.queue_it.androidsdk, not served by Maven Central): the info handed to a listener when the queue is disabled (QueueDisabledInfo), under its
// obfuscated name j_2.
package com.queue_it.androidsdk;

public class j_2 {
    private final String queueItToken;

    public j_2(String queueItToken) {
        this.queueItToken = queueItToken;
    }

    public String getQueueItToken() {
        return queueItToken;
    }
}
