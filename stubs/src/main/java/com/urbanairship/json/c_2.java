// Stand-in for Urban Airship's JsonMap under its obfuscated name c_2 (library not served by Maven
// Central). Every instance is made as a JsonMap (the same class under its plain name).
package com.urbanairship.json;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class c_2 implements Iterable<Map.Entry<String, h_2>>, JsonSerializable {

    final Map<String, h_2> map;

    c_2(Map<String, h_2> map) {
        this.map = map == null ? new LinkedHashMap<>() : new LinkedHashMap<>(map);
    }

    /** newBuilder */
    public static Builder k() {
        return new Builder();
    }

    /** containsKey */
    public boolean b(String key) {
        return map.containsKey(key);
    }

    /** get: the value, or null when the key is absent. */
    public h_2 f(String key) {
        return map.get(key);
    }

    /** opt: the value, or the JSON null value when the key is absent. */
    public h_2 l(String key) {
        h_2 v = map.get(key);
        return v == null ? h_2.b : v;
    }

    public int size() {
        return map.size();
    }

    @Override
    public Iterator<Map.Entry<String, h_2>> iterator() {
        return Collections.unmodifiableMap(map).entrySet().iterator();
    }

    @Override
    public h_2 m() {
        return h_2.ofMap(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && map.equals(((c_2) o).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        boolean first = true;
        for (Map.Entry<String, h_2> e : map.entrySet()) {
            if (!first) sb.append(',');
            first = false;
            sb.append(h_2.quote(e.getKey())).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }

    /** JsonMap.Builder; null values are left out, as in the library. */
    public static final class Builder {
        private final Map<String, h_2> map = new LinkedHashMap<>();

        /** put a String */
        public Builder f(String key, String value) {
            return i(key, value);
        }

        /** put a boolean */
        public Builder g(String key, boolean value) {
            return i(key, value);
        }

        /** putOpt: any wrappable value; null (or JSON null) is left out. */
        public Builder i(String key, Object value) {
            h_2 v = h_2.wrap(value);
            if (v.A()) {
                map.remove(key);
            } else {
                map.put(key, v);
            }
            return this;
        }

        /** build */
        public c_2 a() {
            return new JsonMap(map);
        }
    }
}
