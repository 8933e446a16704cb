/*
 * Turns a DisplaySegment into an ampersand-joined key=value query string. The fixed entries et,
 * na, it, ca, pa and s0/t0 come first. Then comes one s/t pair for each lifecycle timing present
 * (1 create, 2 start, 3 resume, 4 pause), and fw comes last.
 */
package app.telemetry.segments;

import timing.Timing;
import util.AgentUtils;

public class DisplaySegmentUrlBuilder {
    public StringBuilder buildQuery(DisplaySegment segment) {
        Timing actionTiming = segment.getActionTiming();
        Timing createTiming = segment.getCreateTiming();
        Timing startTiming = segment.getStartTiming();
        Timing resumeTiming = segment.getResumeTiming();
        Timing pauseTiming = segment.getPauseTiming();

        StringBuilder sb = new StringBuilder();
        sb.append("et");
        sb.append("=");
        sb.append(segment.g().i());
        sb.append("&");
        sb.append("na");
        sb.append("=");
        // Unlike AppStartUrlBuilder, na is always written, whatever the name.
        sb.append(AgentUtils.encode(segment.i()));
        sb.append("&");
        sb.append("it");
        sb.append("=");
        // The thread id belongs to whichever thread calls buildQuery.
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
        // s0 and t0 come from getActionTiming, not from the stored create timing.
        sb.append(actionTiming.getSequenceNumber());
        sb.append("&");
        sb.append("t0");
        sb.append("=");
        sb.append(actionTiming.getTimestamp());
        // A missing timing drops both of its keys but keeps the numbering. For example, a segment
        // with only resume and pause yields s3/t3 and s4/t4, with no s1 or s2.
        if (createTiming != null) {
            sb.append("&");
            sb.append("s1");
            sb.append("=");
            sb.append(createTiming.getSequenceNumber());
            sb.append("&");
            sb.append("t1");
            sb.append("=");
            sb.append(createTiming.getTimestamp());
        }
        if (startTiming != null) {
            sb.append("&");
            sb.append("s2");
            sb.append("=");
            sb.append(startTiming.getSequenceNumber());
            sb.append("&");
            sb.append("t2");
            sb.append("=");
            sb.append(startTiming.getTimestamp());
        }
        if (resumeTiming != null) {
            sb.append("&");
            sb.append("s3");
            sb.append("=");
            sb.append(resumeTiming.getSequenceNumber());
            sb.append("&");
            sb.append("t3");
            sb.append("=");
            sb.append(resumeTiming.getTimestamp());
        }
        if (pauseTiming != null) {
            sb.append("&");
            sb.append("s4");
            sb.append("=");
            sb.append(pauseTiming.getSequenceNumber());
            sb.append("&");
            sb.append("t4");
            sb.append("=");
            sb.append(pauseTiming.getTimestamp());
        }
        sb.append("&");
        sb.append("fw");
        sb.append("=");
        // fw is 1 for foreground segments, which DisplaySegmentFactory always builds, and 0
        // otherwise.
        sb.append(segment.isForeground() ? "1" : "0");
        return sb;
    }
}
