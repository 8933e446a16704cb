// Stand-in for the Queue-it Android SDK (com.queue_it.androidsdk, not served by Maven Central): the Error enum under its obfuscated name a_2.
package com.queue_it.androidsdk;

public enum a_2 {
    REQUEST_ALREADY_IN_PROGRESS,
    NETWORK_ERROR,
    SERVICE_UNAVAILABLE
}
