/*
 * Handles a finished startup action. If the parent is gone or closed, the action is discarded.
 * Otherwise it may record an AppStartSegment from AppStartSegmentFactory when p_2.a() allows, then
 * passes the action data to j_2.m and calls K() on it. Only after that is the parent told that one
 * child action finished.
 */
package app.telemetry.segments;

import com.dynatrace.android.agent.b_2;
import com.dynatrace.android.agent.j_2;
import com.dynatrace.android.agent.n_2;
import com.dynatrace.android.agent.o_2;
import com.dynatrace.android.agent.p_2;
import com.dynatrace.android.agent.s_2;

import actions.ParentAction;
import startup.StartupAction;
import startup.StartupActionObserver;
import util.AgentUtils;

public class AppStartActionObserver implements StartupActionObserver {

    private static final String logTag = s_2.a + "AppStartActionObserverImpl";

    private final AppStartSegmentFactory segmentFactory = new AppStartSegmentFactory();

    @Override
    public void observe(StartupAction action) {
        ParentAction parent = action.getParentAction();
        // Returning early also skips onChildActionFinished, so a closed parent is never notified.
        if (parent == null || parent.isClosed()) {
            if (s_2.b) {
                AgentUtils.debug(logTag, "Parent action is not available anymore, discard action '" + action.getName() + "'");
            }
            return;
        }

        if(!b_2.e().c().m)
        {
            o_2 agent = o_2.Y();
            if(agent != null)
                agent.T();
        }

        if (p_2.a()) {
            j_2.p(segmentFactory.createSegment(action, parent.getSession(), parent.getIndex()));
        }

        n_2 data = action.getActionData();
        j_2.m(data);

        data.K();

        parent.onChildActionFinished();
    }

}
