/*
 * Segment for one display lifecycle action, turned into a query string by c() through
 * DisplaySegmentUrlBuilder. Besides the inherited fields, it holds the shifted create, start,
 * resume and pause timings. Instances come only from Builder.build(), since the constructor is
 * private. The constructor passes the name, the constant 15, session, index and foreground to m_2,
 * and takes the sequence number and timestamp from the builder's timing. Any of the four lifecycle
 * timings may be null, and the URL builder then leaves out its entries.
 */
package app.telemetry.segments;

import com.dynatrace.android.agent.m_2;
import com.dynatrace.android.agent.r_2;

import session.AgentSession;
import timing.Timing;

public class DisplaySegment extends m_2 {
    private final Timing createTiming;
    private final Timing startTiming;
    private final Timing resumeTiming;
    private final Timing pauseTiming;
    private final boolean foreground;

    /**
     * Builds a new Timing from o() and the inherited field g, which the constructor set to the
     * timing's sequence number. DisplaySegmentUrlBuilder reads it for s0 and t0.
     */
    public Timing getActionTiming() {
        return new Timing(o(), g);
    }

    public Timing getCreateTiming() {
        return createTiming;
    }

    public Timing getPauseTiming() {
        return pauseTiming;
    }

    public boolean isForeground() {
        return foreground;
    }

    public Timing getResumeTiming() {
        return resumeTiming;
    }

    public Timing getStartTiming() {
        return startTiming;
    }

    @Override
    public StringBuilder c() {
        // A new query is built on each call, so the it entry reflects the calling thread.
        DisplaySegmentUrlBuilder urlBuilder = new DisplaySegmentUrlBuilder();
        return urlBuilder.buildQuery(this);
    }

    /**
     * Overrides only to delegate unchanged to the superclass.
     */
    @Override protected int q() {
        return super.q();
    }

    private DisplaySegment(Builder builder) {
        super( builder.name, 15,
                builder.session, builder.index, builder.foreground );
        this.j = builder.type;
        // builder.timing must not be null at build time, or these reads throw
        // NullPointerException.
        this.g = builder.timing.getSequenceNumber();
        this.b = builder.timing.getTimestamp();
        this.d = builder.startTime;
        // Lifecycle timings are stored exactly as the builder received them, and any of them may
        // be null.
        this.createTiming = builder.createTiming;
        this.startTiming = builder.startTiming;
        this.resumeTiming = builder.resumeTiming;
        this.pauseTiming = builder.pauseTiming;
        this.e = true;
        this.foreground = builder.foreground;
    }

    /**
     * Fluent builder whose setters each store one value and return this. Unset fields stay null, 0
     * or false.
     */
    public static class Builder {

        private String name;
        private Timing timing;
        private AgentSession session;
        private r_2 type;
        private long startTime;
        private int index;
        private Timing createTiming;
        private Timing startTiming;
        private Timing resumeTiming;
        private Timing pauseTiming;
        private boolean foreground;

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

        public Builder withIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder withSession(AgentSession session) {
            this.session = session;
            return this;
        }

        public DisplaySegment.Builder withCreateTiming(Timing timing) {
            this.createTiming = timing;
            return this;
        }

        public DisplaySegment.Builder withStartTiming(Timing timing) {
            this.startTiming = timing;
            return this;
        }

        public DisplaySegment.Builder withResumeTiming(Timing timing) {
            this.resumeTiming = timing;
            return this;
        }

        public DisplaySegment.Builder withPauseTiming(Timing timing) {
            this.pauseTiming = timing;
            return this;
        }

        public DisplaySegment.Builder withForeground(boolean foreground) {
            this.foreground = foreground;
            return this;
        }

        public DisplaySegment build() {
            return new DisplaySegment( this );
        }
    }
}
