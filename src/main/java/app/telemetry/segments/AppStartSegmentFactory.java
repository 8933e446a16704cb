/*
 * Turns a StartupAction into an AppStartSegment. The action's start timing is made relative to the
 * session start, and its end timing relative to the action's own absolute start. The name, if
 * present, is passed through DefaultActionNameFormatter.
 */
package app.telemetry.segments;

import com.dynatrace.android.agent.r_2;
import com.dynatrace.android.agent.s_2;

import naming.DefaultActionNameFormatter;
import session.AgentSession;
import startup.StartupAction;
import timing.Timing;
import util.AgentUtils;

public class AppStartSegmentFactory {

    private static final String TAG = s_2.a + "AppStartSegmentFactory";

    /**
     * Subtracts deltaMs from the timestamp and keeps the sequence number, and a null timing passes
     * through as null. For example, timestamp 5000 with delta 1200 gives 3800.
     */
    private Timing shiftTiming(long deltaMs, Timing timing) {
        if (timing == null) {
            return null;
        }
        return new Timing(timing.getTimestamp() - deltaMs, timing.getSequenceNumber());
    }

    public AppStartSegment createSegment(StartupAction actionRuntime, AgentSession session,
            int index) {

        if (s_2.b) {
            AgentUtils.debug(TAG, "captured AppStart action: " + actionRuntime);
        }

        // Prepare timing data: shift timings relative to the session start and to the action start
        long sessionTimingOffset = session.getStartTime();
        // Captured before shifting so the end timing can be measured from the action's absolute
        // start. For example, with session start 1000, start 1500 and end 1800, t0 becomes 500 and
        // t1 becomes 300.
        long parentAbsoluteTiming = actionRuntime.getStartTiming().getTimestamp();
        Timing createTiming = shiftTiming(sessionTimingOffset, actionRuntime.getStartTiming());


        String name = null;
        if (actionRuntime.getName() != null) {
            DefaultActionNameFormatter formatter = new DefaultActionNameFormatter();
            name = formatter.format(actionRuntime.getName());
        }

        // set data
        return new AppStartSegment.Builder().withName(name).withSession(session).withIndex(index)
                .withStartTime(actionRuntime.getParentAction() != null ? actionRuntime.getParentAction().getStartTime() : 0)
                .withType(r_2.APP_START)
                .withTiming(createTiming)
                .withParentTiming(shiftTiming(parentAbsoluteTiming, actionRuntime.getEndTiming()))
                .withForeground(true).build();
    }

}
