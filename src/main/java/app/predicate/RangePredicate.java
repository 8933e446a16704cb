/*
 * Checks a value against optional inclusive bounds held as nullable Doubles. c rejects as soon as
 * a set bound fails, equals and hashCode treat two null bounds as equal, and m writes the bounds
 * under at_least and at_most.
 */
package app.predicate;

import com.urbanairship.json.h_2;
import com.urbanairship.json.i_2;

/**
 * Predicate that matches numeric json values against an optional lower and upper bound.
 * If neither bound is provided, any value matches.
 */
public class RangePredicate extends i_2 {

    private final Double atLeast;
    private final Double atMost;

    public RangePredicate(Double atLeast, Double atMost) {
        this.atLeast = atLeast;
        this.atMost = atMost;
    }

    @Override
    protected boolean c(h_2 actualValue, boolean ignoreCase) {
        if (atLeast != null) {
            // Both bounds are inclusive: with atLeast 1.0 and atMost 5.0, e(0.0) results of 1.0
            // and 5.0 pass, while 0.5 fails here. A set bound also requires B() to hold.
            if (!actualValue.B() || actualValue.e(0.0) < atLeast) {
                return false;
            }
        }

        if (atMost != null) {
            return actualValue.B() && !(actualValue.e(0.0) > atMost);
        }

        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RangePredicate that = (RangePredicate) o;

        if (atLeast != null ? !atLeast.equals(that.atLeast) : that.atLeast != null) return false;
        return atMost != null ? atMost.equals(that.atMost) : that.atMost == null;

    }

    @Override
    public int hashCode() {
        // With both bounds null the hash is 0.
        int result = atLeast != null ? atLeast.hashCode() : 0;
        result = 31 * result + (atMost != null ? atMost.hashCode() : 0);
        return result;
    }

    @Override
    public h_2 m() {
        return com.urbanairship.json.c_2.k()
                .i("at_least", atLeast)
                .i("at_most", atMost)
                .a()
                .m();
    }
}
