/*
 * Holds two data characters and a finder pattern, fixed at construction, with field-by-field
 * equality and a bracketed text form. Any of the three may be null, and equals, hashCode and
 * toString all accept null fields.
 */
package app.barcode2;

import java.util.Objects;

final class ExpandedPair {

    private final com.google.zxing.oned.rss.DataCharacter leftChar;
    private final com.google.zxing.oned.rss.DataCharacter rightChar;
    private final com.google.zxing.oned.rss.FinderPattern finderPattern;

    ExpandedPair(com.google.zxing.oned.rss.DataCharacter leftChar, com.google.zxing.oned.rss.DataCharacter rightChar, com.google.zxing.oned.rss.FinderPattern finderPattern) {
        this.leftChar = leftChar;
        this.rightChar = rightChar;
        this.finderPattern = finderPattern;
    }

    com.google.zxing.oned.rss.FinderPattern getFinderPattern() {
        return finderPattern;
    }

    com.google.zxing.oned.rss.DataCharacter getLeftChar() {
        return leftChar;
    }

    com.google.zxing.oned.rss.DataCharacter getRightChar() {
        return rightChar;
    }

    boolean hasNoRightChar() {
        return this.rightChar == null;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ExpandedPair)) {
            return false;
        }
        ExpandedPair pair = (ExpandedPair) obj;
        // Fields compare with Objects.equals, so two pairs that both lack a right character or a
        // finder pattern can still be equal.
        return Objects.equals(leftChar, pair.leftChar) && Objects.equals(rightChar, pair.rightChar) && Objects.equals(finderPattern, pair.finderPattern);
    }

    @Override
    public int hashCode() {
        // XOR of the three hashes, with a null field contributing 0. Swapping leftChar and
        // rightChar gives the same hash, which is allowed because unequal objects may share a
        // hash.
        return Objects.hashCode(leftChar) ^ Objects.hashCode(rightChar) ^ Objects.hashCode(finderPattern);
    }

    @Override
    public String toString() {
        // For a pair with no right character and a pattern value of 5, this yields [ L , null : 5
        // ], where L is leftChar's own text.
        StringBuilder result = new StringBuilder("[ ");
        result.append(leftChar);
        result.append(" , ");
        result.append(rightChar);
        result.append(" : ");
        // Prints the value of getValue() rather than the whole finder pattern.
        result.append(finderPattern == null ? "null" : Integer.valueOf(finderPattern.getValue()));
        result.append(" ]");
        return result.toString();
    }
}
