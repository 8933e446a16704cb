// Stand-in for the Dynatrace agent's (unserved) Timing: a point in time of an action, as a
// timestamp in milliseconds and the agent's sequence number.
package timing;

public final class Timing {
    private final long timestamp;
    private final int sequenceNumber;

    public Timing(long timestamp, int sequenceNumber) {
        this.timestamp = timestamp;
        this.sequenceNumber = sequenceNumber;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }
}
