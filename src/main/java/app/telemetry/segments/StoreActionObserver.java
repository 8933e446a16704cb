/*
 * Records a finished lifecycle action. With an open parent, it stores a DisplaySegment when
 * p_2.a() allows, then hands the action data to j_2.m and calls K() on it. It never notifies the
 * parent.
 */
package app.telemetry.segments;

import com.dynatrace.android.agent.j_2;
import com.dynatrace.android.agent.n_2;
import com.dynatrace.android.agent.p_2;
import com.dynatrace.android.agent.s_2;

import actions.ParentAction;
import lifecycle.LifecycleAction;
import util.AgentUtils;

public class StoreActionObserver {

    private static final String TAG = s_2.a + "StoreActionObserver";

    public void observe(LifecycleAction action) {
        ParentAction parent = action.getParentAction();
        // A missing or closed parent discards the action, so nothing is stored for it.
        if (parent == null || parent.isClosed()) {
            if (s_2.b) {
                AgentUtils.debug(TAG, "Parent action is not available anymore, discard lifecycle action '" + action.getName() + "'");
            }
            return;
        }

        if (p_2.a()) {
            j_2.p(new DisplaySegmentFactory().createSegment(action, parent.getSession(), parent.getIndex()));
        }

        n_2 data = action.getActionData();
        j_2.m(data);

        data.K();
    }
}
