// Stand-in for Urban Airship's CustomEvent (library not served by Maven Central), under the name the
// app uses: a named event with a value and properties. There is no Airship server here: send()
// adds the event to the in-memory list of sent events (sentEvents()), in order.
package tracking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TrackedEvent {

    private static final List<TrackedEvent> SENT = new ArrayList<>();

    private final String eventName;
    private final Object eventValue;
    private final Map<String, Object> properties;

    private TrackedEvent(Builder builder) {
        this.eventName = builder.eventName;
        this.eventValue = builder.eventValue;
        this.properties = Collections.unmodifiableMap(new LinkedHashMap<>(builder.properties));
    }

    public static Builder newBuilder(String eventName) {
        return new Builder(eventName);
    }

    public String getEventName() {
        return eventName;
    }

    public Object getEventValue() {
        return eventValue;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    /** track */
    public void send() {
        synchronized (SENT) {
            SENT.add(this);
        }
    }

    /** The events sent so far, oldest first. */
    public static List<TrackedEvent> sentEvents() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }

    public static final class Builder {
        private final String eventName;
        private Object eventValue;
        private final Map<String, Object> properties = new LinkedHashMap<>();

        private Builder(String eventName) {
            this.eventName = eventName;
        }

        public Builder putString(String key, String value) { properties.put(key, value); return this; }

        public Builder putInt(String key, int value) { properties.put(key, value); return this; }

        public Builder putLong(String key, long value) { properties.put(key, value); return this; }

        public Builder putDouble(String key, double value) { properties.put(key, value); return this; }

        public Builder putBoolean(String key, boolean value) { properties.put(key, value); return this; }

        public Builder setStringValue(String value) { eventValue = value; return this; }

        public Builder setDoubleValue(double value) { eventValue = value; return this; }

        public Builder setIntValue(int value) { eventValue = value; return this; }

        public TrackedEvent build() {
            return new TrackedEvent(this);
        }
    }
}
