// Stands in for the Dynatrace agent's (unserved) lifecycle tracker: collects the lifecycle events
// of one component and hands them on when flushed.
package tracking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.lifecycle.identity.ComponentIdentity;
import events.LifecycleEvent;

public class LifecycleTracker {

    /** Receives the events recorded for one component since its last flush. */
    public interface Sink {
        void onEvents(ComponentIdentity identity, List<LifecycleEvent> events);
    }

    private final Map<ComponentIdentity, List<LifecycleEvent>> pending = new HashMap<>();
    private final Sink sink;

    public LifecycleTracker(Sink sink) {
        this.sink = sink;
    }

    public synchronized void record(ComponentIdentity identity, LifecycleEvent event) {
        List<LifecycleEvent> events = pending.get(identity);
        if (events == null) {
            events = new ArrayList<>();
            pending.put(identity, events);
        }
        events.add(event);
    }

    public synchronized void flush(ComponentIdentity identity) {
        List<LifecycleEvent> events = pending.remove(identity);
        if (events != null && !events.isEmpty()) {
            sink.onEvents(identity, events);
        }
    }
}
