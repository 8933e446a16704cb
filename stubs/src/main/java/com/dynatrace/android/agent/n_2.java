// Stand-in for the Dynatrace Android agent (not served by Maven Central): an action's data under its obfuscated name n_2; K() closes it.
package com.dynatrace.android.agent;

public class n_2 {
    private volatile boolean closed;

    /** close */
    public void K() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
