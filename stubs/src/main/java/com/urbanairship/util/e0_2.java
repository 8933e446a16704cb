// Stand-in for Urban Airship's VersionMatcher under its obfuscated name e0_2 (library not served by
// Maven Central). Constraints: an exact version ("1.2.3"), a prefix ending in "+" ("1.2+"), or an
// inclusive range "[1.0,2.0]".
package com.urbanairship.util;

import com.urbanairship.json.JsonSerializable;
import com.urbanairship.json.h_2;

public class e0_2 implements JsonSerializable {

    private final String constraint;

    public e0_2(String constraint) {
        this.constraint = constraint.trim();
    }

    /** apply: does the version meet the constraint? */
    public boolean e(String version) {
        if (version == null) {
            return false;
        }
        String v = version.trim();
        if (constraint.endsWith("+")) {
            return v.startsWith(constraint.substring(0, constraint.length() - 1));
        }
        if (constraint.startsWith("[") && constraint.endsWith("]") && constraint.contains(",")) {
            String[] bounds = constraint.substring(1, constraint.length() - 1).split(",", 2);
            String low = bounds[0].trim();
            String high = bounds[1].trim();
            return (low.isEmpty() || compare(v, low) >= 0) && (high.isEmpty() || compare(v, high) <= 0);
        }
        return compare(v, constraint) == 0;
    }

    private static int compare(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? parse(pa[i]) : 0;
            int y = i < pb.length ? parse(pb[i]) : 0;
            if (x != y) return Integer.compare(x, y);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public h_2 m() {
        return h_2.wrap(constraint);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e0_2 && constraint.equals(((e0_2) o).constraint);
    }

    @Override
    public int hashCode() {
        return constraint.hashCode();
    }
}
