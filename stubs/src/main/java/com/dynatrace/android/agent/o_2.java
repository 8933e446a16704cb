// Stand-in for the Dynatrace Android agent (not served by Maven Central): the running agent under its obfuscated name o_2. Y() gives the agent once one has been
// started (none is started here, so null), T() asks it to send what it holds.
package com.dynatrace.android.agent;

public class o_2 {
    private static volatile o_2 instance;

    /** getInstance: the started agent, or null. */
    public static o_2 Y() {
        return instance;
    }

    /** flush */
    public void T() {
    }
}
