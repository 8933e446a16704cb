// Stand-in for the Dynatrace Android agent (not served by Maven Central): the agent's logging settings under their obfuscated name s_2: the tag prefix (a) and the
// debug-logging switch (b).
package com.dynatrace.android.agent;

public final class s_2 {
    public static final String a = "dtx";
    public static volatile boolean b = false;

    private s_2() {
    }
}
