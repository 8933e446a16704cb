// Stand-in for the Dynatrace Android agent (not served by Maven Central): the agent settings under their obfuscated name b_2: e() is the shared settings, c() their
// configuration; its flag m says whether the app start is already measured by the agent itself.
package com.dynatrace.android.agent;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private final Configuration configuration = new Configuration();

    /** getInstance */
    public static b_2 e() {
        return INSTANCE;
    }

    /** getConfiguration */
    public Configuration c() {
        return configuration;
    }

    public static final class Configuration {
        public volatile boolean m = false;
    }
}
