/*
 * Segment for one app-start action, created through its Builder and turned into a query string by
 * c() via AppStartUrlBuilder. The constructor passes the name, the constant 15, session, index and
 * foreground to m_2. It then sets the inherited fields from the builder, taking the sequence
 * number and timestamp from the timing. The getters expose the values AppStartUrlBuilder reads.
 */
package app.telemetry.segments;

import com.dynatrace.android.agent.m_2;
import com.dynatrace.android.agent.r_2;

import session.AgentSession;
import timing.Timing;
import util.AgentUtils;

public class AppStartSegment extends m_2 {

    private final String name;
    private final Timing timing;
    private final Timing parentTiming;
    private final boolean foreground;

    public String getName() {
        return name;
    }

    public Timing getParentTiming() {
        return parentTiming;
    }

    public boolean isForeground() {
        return foreground;
    }

    public Timing getTiming() {
        return timing;
    }

    /**
     * Builds a new query on each call, so the it entry reflects the thread calling c().
     */
    @Override public StringBuilder c() {
        AppStartUrlBuilder urlBuilder = new AppStartUrlBuilder();
        return urlBuilder.buildQuery(this);
    }

    private AppStartSegment(Builder builder) {

        super( builder.name, 15,
                builder.session,
                builder.index,
                builder.foreground );
        // Only this local copy is cut to 250 characters; the superclass receives builder.name as
        // given.
        this.name = AgentUtils.truncate(builder.name,250);
        this.j = builder.type;
        // builder.timing must be set before build(), or this read throws NullPointerException.
        this.g = builder.timing.getSequenceNumber();
        this.b = builder.timing.getTimestamp();
        this.d = builder.startTime;
        this.timing = builder.timing;
        this.parentTiming = builder.parentTiming;
        this.e = true;
        this.foreground = builder.foreground;
    }

    /**
     * Fluent builder in which each with method stores one value and returns this. Unset fields
     * keep Java defaults (null, 0, false) until build() passes them to the constructor.
     */
    public static class Builder {

        private String name;
        private Timing timing;
        private AgentSession session;
        private r_2 type;
        private long startTime;
        private int index;
        private boolean foreground;
        private Timing parentTiming;

        public Builder withTiming(Timing timing) {
            this.timing = timing;
            return this;
        }

        public Builder withType(r_2 type) {
            this.type = type;
            return this;
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder withParentTiming(Timing parentTiming) {
            this.parentTiming = parentTiming;
            return this;
        }

        public Builder withIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder withSession(AgentSession session) {
            this.session = session;
            return this;
        }

        public Builder withForeground(boolean foreground) {
            this.foreground = foreground;
            return this;
        }

        public AppStartSegment build() {
            return new AppStartSegment( this );
        }
    }
}
