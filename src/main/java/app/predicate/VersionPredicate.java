/*
 * Matches a value only when C() holds and the e_2 matcher's e accepts the value's n() result;
 * equals, hashCode and the version_matches key in m all use the single matcher field.
 */
package app.predicate;

import com.urbanairship.json.h_2;
import com.urbanairship.json.i_2;
import com.urbanairship.util.e0_2;

/**
 * Matches a json value to the {@link e0_2}.
 */
public class VersionPredicate extends i_2 {

    private final e0_2 versionMatcher;

    public VersionPredicate(e0_2 versionMatcher) {
        this.versionMatcher = versionMatcher;
    }

    @Override
    protected boolean c(h_2 actualValue, boolean ignoreCase) {
        // The && short-circuits, so neither n() nor the matcher is reached when C() is false.
        return actualValue.C() && versionMatcher.e(actualValue.n());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VersionPredicate that = (VersionPredicate) o;

        return versionMatcher.equals(that.versionMatcher);

    }

    @Override
    public int hashCode() {
        return versionMatcher.hashCode();
    }

    @Override
    public h_2 m() {
        return com.urbanairship.json.c_2.k()
                .i("version_matches", versionMatcher)
                .a()
                .m();
    }
}
