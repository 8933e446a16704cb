// Stands in for the Dynatrace agent's (unserved) lifecycle event kinds that an activity
// lifecycle tracker records.
package events;

public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME
}
