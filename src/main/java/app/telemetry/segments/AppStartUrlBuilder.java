/*
 * Turns an AppStartSegment into an ampersand-joined key=value query string with a fixed key order:
 * et, an optional na, it, ca, pa, s0/t0 from the segment timing, s1/t1 from the parent timing, and
 * fw.
 */
package app.telemetry.segments;

import timing.Timing;
import util.AgentUtils;

public class AppStartUrlBuilder {

    public StringBuilder buildQuery(AppStartSegment segment) {
        Timing timing = segment.getTiming();
        Timing parentTiming = segment.getParentTiming();

        StringBuilder sb = new StringBuilder();
        sb.append("et");
        sb.append("=");
        sb.append(segment.g().i());
        // na appears only when getName() is non-null, but its value comes from i(), not from
        // getName().
        if (segment.getName() != null) {
            sb.append("&");
            sb.append("na");
            sb.append("=");
            sb.append(AgentUtils.encode(segment.i()));
        }
        sb.append("&");
        sb.append("it");
        sb.append("=");
        // The thread id is that of the caller of buildQuery, read at the moment the query is
        // built.
        sb.append(Thread.currentThread().getId());
        sb.append("&");
        sb.append("ca");
        sb.append("=");
        sb.append(segment.p());
        sb.append("&");
        sb.append("pa");
        sb.append("=");
        sb.append(segment.k());
        sb.append("&");
        sb.append("s0");
        sb.append("=");
        sb.append(timing.getSequenceNumber());
        sb.append("&");
        sb.append("t0");
        sb.append("=");
        sb.append(timing.getTimestamp());
        sb.append("&");
        sb.append("s1");
        sb.append("=");
        // parentTiming is read without a null check, so the segment needs one.
        sb.append(parentTiming.getSequenceNumber());
        sb.append("&");
        sb.append("t1");
        sb.append("=");
        sb.append(parentTiming.getTimestamp());
        sb.append("&");
        sb.append("fw");
        sb.append("=");
        sb.append(segment.isForeground() ? "1" : "0");
        return sb;
    }
}
