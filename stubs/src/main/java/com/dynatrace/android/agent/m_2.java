// Stand-in for the Dynatrace Android agent (not served by Maven Central): the Segment base class under its obfuscated name m_2: a named, timed event of one session
// that writes itself as a query string (c()).
package com.dynatrace.android.agent;

import java.util.concurrent.atomic.AtomicLong;

public abstract class m_2 {

    private static final AtomicLong nextTagId = new AtomicLong(1);

    /** start timestamp */
    protected long b;
    /** start time */
    protected long d;
    /** finished */
    protected boolean e;
    /** sequence number */
    protected int g;
    /** event type */
    protected r_2 j;

    private final String name;
    private final int eventId;
    private final Object session;
    private final int index;
    private final boolean foreground;
    private final long tagId;

    protected m_2(String name, int eventId, Object session, int index, boolean foreground) {
        this.name = name;
        this.eventId = eventId;
        this.session = session;
        this.index = index;
        this.foreground = foreground;
        this.tagId = nextTagId.getAndIncrement();
    }

    /** createEventData: the segment as a query string. */
    public abstract StringBuilder c();

    /** getType */
    public r_2 g() {
        return j;
    }

    /** getName */
    public String i() {
        return name;
    }

    /** getStartTimestamp */
    public long o() {
        return b;
    }

    /** getTagId */
    public long p() {
        return tagId;
    }

    /** getParentTagId: segments here have no parent, so 0. */
    public long k() {
        return 0L;
    }

    /** getEventId */
    protected int q() {
        return eventId;
    }

    public Object getSession() {
        return session;
    }

    public int getIndex() {
        return index;
    }

    public boolean isFinished() {
        return e;
    }
}
