// Stand-in for the Dynatrace Android agent (not served by Maven Central): the segment EventType enum under its obfuscated name r_2.
package com.dynatrace.android.agent;

public enum r_2 {
    APP_START(15),
    DISPLAY(16),
    REDISPLAY(17);

    private final int protocolId;

    r_2(int protocolId) {
        this.protocolId = protocolId;
    }

    /** getProtocolId */
    public int i() {
        return protocolId;
    }
}
