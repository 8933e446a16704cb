/*
 * Tests the elements that D() yields from a value with a nested e_2 predicate: either one element
 * at a fixed position or, with no position given, any element. c holds the matching logic, equals
 * and hashCode compare both fields, and m writes them under the keys array_contains and index.
 */
package app.predicate;

import com.urbanairship.json.h_2;
import com.urbanairship.json.i_2;

/**
 * Predicate that checks the contents of an array.
 */
public class ArrayContainsPredicate extends i_2 {

    private final com.urbanairship.json.e_2 elementPredicate;
    private final Integer index;

    public ArrayContainsPredicate(com.urbanairship.json.e_2 elementPredicate, Integer index) {
        this.elementPredicate = elementPredicate;
        this.index = index;
    }

    @Override
    protected boolean c(h_2 actualValue, boolean ignoreCase) {
        // A value for which v() is false fails outright, before D() is called.
        if (!actualValue.v()) {
            return false;
        }

        com.urbanairship.json.b_2 array = actualValue.D();
        if (index != null) {
            // An index outside 0..size-1, such as 3 on a two-element array or any negative index,
            // returns false instead of reaching c(index).
            if (index >= 0 && index < array.size()) {
                return elementPredicate.a(array.c(index));
            } else {
                return false;
            }
        }

        // Without an index, this stops at the first element that elementPredicate.a accepts; an
        // empty array gives false.
        for (h_2 value : array) {
            if (elementPredicate.a(value)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ArrayContainsPredicate that = (ArrayContainsPredicate) o;

        if (index != null ? !index.equals(that.index) : that.index != null) return false;
        return elementPredicate.equals(that.elementPredicate);

    }

    @Override
    public int hashCode() {
        // Example: index 2 gives 31 * 2 + elementPredicate.hashCode(); a null index contributes 0.
        int result = index != null ? index.hashCode() : 0;
        result = 31 * result + elementPredicate.hashCode();
        return result;
    }

    @Override
    public h_2 m() {
        return com.urbanairship.json.c_2.k()
                          .i("array_contains", elementPredicate)
                          .i("index", index)
                          .a()
                          .m();
    }
}
