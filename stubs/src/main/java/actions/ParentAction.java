// Stand-in for the Dynatrace agent's (unserved) parent action: the open action that lifecycle and
// startup actions report to when they finish.
package actions;

import session.AgentSession;

public interface ParentAction {
    boolean isClosed();

    AgentSession getSession();

    int getIndex();

    long getStartTime();

    void onChildActionFinished();
}
