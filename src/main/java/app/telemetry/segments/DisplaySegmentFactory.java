/*
 * Converts a LifecycleAction into a DisplaySegment while holding the action's monitor, so its name
 * and timings are read under one lock. The action start is shifted to be relative to the session
 * start. Each lifecycle event timing is shifted to be relative to the action's absolute start, and
 * events that are absent stay null.
 */
package app.telemetry.segments;

import com.dynatrace.android.agent.r_2;
import com.dynatrace.android.agent.s_2;

import java.util.Map;

import actions.ActionNameFormatter;
import events.LifecycleEvent;
import lifecycle.LifecycleAction;
import naming.DefaultActionNameFormatter;
import session.AgentSession;
import timing.Timing;
import util.AgentUtils;

public class DisplaySegmentFactory {

    private static final String TAG = s_2.a + "DisplaySegmentFactory";

    /**
     * Static twin of the helper in AppStartSegmentFactory: a null timing stays null, otherwise
     * deltaMs is subtracted from the timestamp and the sequence number is kept.
     */
    private static Timing shiftTiming(long deltaMs, Timing timing) {
        if (timing == null) {
            return null;
        }
        return new Timing(timing.getTimestamp() - deltaMs, timing.getSequenceNumber());
    }

    public DisplaySegment createSegment(LifecycleAction actionRuntime, AgentSession session,
                                   int index) {

        // The lock is the action object itself, so it only excludes other code that synchronizes
        // on the same action.
        synchronized (actionRuntime) {
            if (s_2.b) {
                AgentUtils.debug(TAG, "captured lifecycle action: " + actionRuntime);
            }

            //Map of the action data
            Map<LifecycleEvent, Timing> dataMap = actionRuntime.getEventTimings();

            // Prepare timing data: shift timings relative to the session start and to the action start
            long sessionTimingOffset = session.getStartTime();
            // Example: action start 1500 and session start 1000 give an action timing of 500, an
            // onCreate at 1520 becomes 20, and an onResume at 1580 becomes 80.
            long parentAbsoluteTiming = actionRuntime.getStartTiming().getTimestamp();
            Timing actionTiming = shiftTiming(sessionTimingOffset, actionRuntime.getStartTiming());

            ActionNameFormatter formatter = new DefaultActionNameFormatter();

            // set data
            return new DisplaySegment.Builder().withName(formatter.format(actionRuntime.getName()))
                    .withSession(session).withIndex(index)
                    .withStartTime(actionRuntime.getParentAction() != null ? actionRuntime.getParentAction().getStartTime() : 0) // parent action start time
                    .withType(dataMap.containsKey( LifecycleEvent.ON_CREATE) ? r_2.DISPLAY : r_2.REDISPLAY)  //DISPLAY only if there is an onCreate Event. Otherwise REDISPLAY.
                    .withTiming(actionTiming)
                    .withCreateTiming(shiftTiming(parentAbsoluteTiming, dataMap.get(LifecycleEvent.ON_CREATE)))
                    .withStartTiming(shiftTiming(parentAbsoluteTiming, dataMap.get(LifecycleEvent.ON_START)))
                    .withResumeTiming(shiftTiming(parentAbsoluteTiming, dataMap.get(LifecycleEvent.ON_RESUME)))
                    .withPauseTiming(shiftTiming(parentAbsoluteTiming, actionRuntime.getPauseTiming()))
                    .withForeground(true).build();
        }
    }
}
