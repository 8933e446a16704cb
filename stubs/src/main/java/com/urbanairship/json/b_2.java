// Stand-in for Urban Airship's JsonList under its obfuscated name b_2 (library not served by Maven Central).
package com.urbanairship.json;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class b_2 implements Iterable<h_2>, JsonSerializable {

    private final List<h_2> list;

    public b_2(List<h_2> list) {
        this.list = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** get */
    public h_2 c(int index) {
        return list.get(index);
    }

    public int size() {
        return list.size();
    }

    @Override
    public Iterator<h_2> iterator() {
        return Collections.unmodifiableList(list).iterator();
    }

    @Override
    public h_2 m() {
        return h_2.ofList(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && list.equals(((b_2) o).list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) sb.append(',');
            sb.append(list.get(i));
        }
        return sb.append(']').toString();
    }
}
