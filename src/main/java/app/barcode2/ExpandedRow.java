package app.barcode2;

import java.util.ArrayList;
import java.util.List;

final class ExpandedRow {

    private final List pairs;
    private final int rowNumber;
    private final boolean reversed;

    ExpandedRow(List pairs, int rowNumber, boolean reversed) {
        // Copied so later changes to the caller's list do not alter this row.
        this.pairs = new ArrayList<>(pairs);
        this.rowNumber = rowNumber;
        this.reversed = reversed;
    }

    List getPairs() {
        // Returns the internal list itself; changes through it alter the row and its equality.
        return pairs;
    }

    int getRowNumber() {
        return rowNumber;
    }

    /**
     * This is used to check if this row has the same internal pairs as the given list.
     */
    boolean pairsEqual(List list) {
        return pairs.equals(list);
    }

    @Override
    public String toString() {
        return "{ " + this.pairs + " }";
    }

    /**
     * Two rows are equal if they contain the same pairs in the same order and have the same reversed flag.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ExpandedRow)) {
            return false;
        }

        final ExpandedRow that = (ExpandedRow) other;

        // rowNumber takes no part in equality, so the same pairs on different rows compare equal.
        return this.pairs.equals(that.pairs) && this.reversed == that.reversed;
    }

    @Override
    public int hashCode() {
        return pairs.hashCode() ^ Boolean.valueOf(reversed).hashCode();
    }
}
