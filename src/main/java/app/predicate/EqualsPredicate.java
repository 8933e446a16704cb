/*
 * Compares a stored h_2 against a given one, either with plain equals or, when case is ignored, by
 * walking arrays and maps recursively. c delegates to matches with the stored value as expected;
 * equals, hashCode and the m output under the key equals all rest on that one field.
 */
package app.predicate;

import com.urbanairship.json.h_2;
import com.urbanairship.json.i_2;

import java.util.Map;

/**
 * Predicate that compares json values.
 */
public class EqualsPredicate extends i_2 {

    private final h_2 value;

    public EqualsPredicate(h_2 value) {
        this.value = value;
    }

    @Override
    protected boolean c(h_2 actualValue, boolean ignoreCase) {
        return matches(value, actualValue, ignoreCase);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EqualsPredicate that = (EqualsPredicate) o;

        return value.equals(that.value);

    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    public boolean matches(h_2 expected, h_2 value, boolean caseInsensitive) {
        // A null on either side is replaced by h_2.b before any comparison, so matches never
        // dereferences a null argument.
        if (expected == null) {
            expected = h_2.b;
        }

        if (value == null) {
            value = h_2.b;
        }

        // Only the case-insensitive path walks into nested structure; otherwise the whole
        // comparison is a single equals.
        if (!caseInsensitive) {
            return expected.equals(value);
        }

        if (expected.C()) {
            if (!value.C()) {
                return false;
            }

            return expected.H().equalsIgnoreCase(value.n());
        }

        if (expected.v()) {
            if (!value.v()) {
                return false;
            }

            com.urbanairship.json.b_2 expectedArray = expected.D();
            com.urbanairship.json.b_2 valueArray = value.D();

            // Arrays must have equal length and match index by index; two elements against three
            // fail here without any element being compared.
            if (expectedArray.size() != valueArray.size()) {
                return false;
            }

            for (int i = 0; i < expectedArray.size(); i++) {
                if (!matches(expectedArray.c(i), valueArray.c(i), caseInsensitive)) {
                    return false;
                }
            }

            return true;
        }

        if (expected.w()) {
            if (!value.w()) {
                return false;
            }

            com.urbanairship.json.c_2 expectedMap = expected.G();
            com.urbanairship.json.c_2 valueMap = value.G();

            // Maps must have the same size and every expected key must be present with a matching
            // value, so an extra key on either side fails.
            if (expectedMap.size() != valueMap.size()) {
                return false;
            }


            for (Map.Entry<String, h_2> entry : expectedMap) {
                if (!valueMap.b(entry.getKey())) {
                    return false;
                }

                if (!matches(valueMap.f(entry.getKey()), entry.getValue(), caseInsensitive)) {
                    return false;
                }
            }
            return true;
        }

        // Values of any other kind fall back to equals, even in case-insensitive mode.
        return expected.equals(value);
    }

    @Override
    public h_2 m() {
        return com.urbanairship.json.c_2.k()
                .i("equals", value)
                .a()
                .m();
    }
}
