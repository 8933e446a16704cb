// Stand-in for the Dynatrace Android agent (not served by Maven Central): the agent Core under its obfuscated name j_2. There is no Dynatrace server here: saved
// segments and action data are kept in memory, in order.
package com.dynatrace.android.agent;

import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    private static final List<m_2> segments = new ArrayList<>();
    private static final List<n_2> actionData = new ArrayList<>();

    private j_2() {
    }

    /** saveSegment */
    public static synchronized void p(m_2 segment) {
        segments.add(segment);
    }

    /** saveActionData */
    public static synchronized void m(n_2 data) {
        actionData.add(data);
    }

    public static synchronized List<m_2> getSegments() {
        return new ArrayList<>(segments);
    }
}
