// Stand-in for the Dynatrace agent's (unserved) app-start action.
package startup;

import com.dynatrace.android.agent.n_2;

import actions.ParentAction;
import timing.Timing;

public interface StartupAction {
    ParentAction getParentAction();

    String getName();

    n_2 getActionData();

    Timing getStartTiming();

    Timing getEndTiming();
}
