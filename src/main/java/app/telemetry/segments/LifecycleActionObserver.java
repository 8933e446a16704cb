/*
 * Stores a lifecycle action's segment and data through StoreActionObserver. It then tells the
 * parent that a child finished, but only if the parent exists and is still open.
 */
package app.telemetry.segments;

import actions.ParentAction;
import lifecycle.LifecycleAction;

public class LifecycleActionObserver {

    private final StoreActionObserver storeObserver = new StoreActionObserver();

    public void observe(LifecycleAction action) {

        storeObserver.observe(action);

        ParentAction parent = action.getParentAction();
        if (parent == null || parent.isClosed()) {
            return;
        }

        parent.onChildActionFinished();

    }

}
