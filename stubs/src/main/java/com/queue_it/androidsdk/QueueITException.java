// Stand-in for the Queue-it Android SDK (com.queue_it.androidsdk, not served by Maven Central): thrown when a queue engine can't run.
package com.queue_it.androidsdk;

public class QueueITException extends Exception {
    public QueueITException(String message) {
        super(message);
    }
}
