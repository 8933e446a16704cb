/*
 * Matches when a value's A() result disagrees with expectPresent; equals and hashCode depend only
 * on that flag, and m emits it under is_present.
 */
package app.predicate;

import com.urbanairship.json.h_2;
import com.urbanairship.json.i_2;

/**
 * Checks for the presence of a valid non-null value.
 */
public class PresencePredicate extends i_2 {
    private final boolean expectPresent;

    public PresencePredicate(boolean expectPresent) {
        this.expectPresent = expectPresent;
    }

    @Override
    protected boolean c(h_2 actualValue, boolean ignoreCase) {
        // Equivalent to expectPresent != A(): with expectPresent true, a value whose A() is true
        // fails, and with expectPresent false the same value passes.
        if (expectPresent) {
            return !actualValue.A();
        } else {
            return actualValue.A();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PresencePredicate that = (PresencePredicate) o;

        return expectPresent == that.expectPresent;

    }

    @Override
    public int hashCode() {
        return expectPresent ? 1 : 0;
    }

    @Override
    public h_2 m() {
        return com.urbanairship.json.c_2.k()
                .i("is_present", expectPresent)
                .a()
                .m();
    }
}
