// Stand-in for the Queue-it Android SDK (com.queue_it.androidsdk, not served by Maven Central): QueueITException of the older SDK version, under its obfuscated name d_2.
package com.queue_it.androidsdk;

public class d_2 extends Exception {
    public d_2(String message) {
        super(message);
    }
}
