// Stand-in for the Dynatrace agent's (unserved) session: the segments make their times relative
// to its start time.
package session;

public final class AgentSession {
    private final long startTime;

    public AgentSession(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }
}
