// Stand-in for the older Tealium Android library's com.tealium.library.Tealium (not served by
// Maven Central). There is no Tealium server here: the instance keeps every event and view it is
// handed, in order.
package com.tealium.library;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Tealium {

    /** One tracked call: its kind ("link" for events, "view" for views), name and data. */
    public static final class Call {
        public final String type;
        public final String name;
        public final Map<String, ?> data;

        Call(String type, String name, Map<String, ?> data) {
            this.type = type;
            this.name = name;
            this.data = data == null ? Collections.<String, Object>emptyMap() : new LinkedHashMap<>(data);
        }
    }

    private final String instanceName;
    private final List<Call> calls = new ArrayList<>();

    public Tealium(String instanceName) {
        this.instanceName = instanceName;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public synchronized void trackEvent(String eventName, Map<String, ?> data) {
        calls.add(new Call("link", eventName, data));
    }

    public synchronized void trackView(String viewName, Map<String, ?> data) {
        calls.add(new Call("view", viewName, data));
    }

    public synchronized List<Call> getCalls() {
        return new ArrayList<>(calls);
    }
}
