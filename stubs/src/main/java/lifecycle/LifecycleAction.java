// Stand-in for the Dynatrace agent's (unserved) lifecycle action: one activity display, with the
// timings of its lifecycle events.
package lifecycle;

import com.dynatrace.android.agent.n_2;

import java.util.Map;

import actions.ParentAction;
import events.LifecycleEvent;
import timing.Timing;

public interface LifecycleAction {
    ParentAction getParentAction();

    String getName();

    n_2 getActionData();

    Map<LifecycleEvent, Timing> getEventTimings();

    Timing getStartTiming();

    Timing getPauseTiming();
}
