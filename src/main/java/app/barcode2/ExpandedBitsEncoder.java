package app.barcode2;

import com.google.zxing.common.BitArray;

import java.util.List;

/**
 * Encodes a list of expanded pairs into a BitArray.
 * <p>
 * Each character value is written as 12 bits, most significant bit first.
 * The first pair contributes only its right character. Each subsequent pair contributes its left character
 * and, if present, its right character.
 * <p>
 * The total number of segments = 2 * pairs.size() - 1, minus 1 if the last pair has no right character.
 */
final class ExpandedBitsEncoder {

    private ExpandedBitsEncoder() {
    }

    static BitArray buildBits(List expandedPairs) {
        // Example: three pairs, the last without a right char, give 2*3-1-1 = 4 segments, so 48
        // bits. An empty list fails at get(-1).
        int segmentCount = 2 * expandedPairs.size() - 1;
        if (((ExpandedPair) expandedPairs.get(expandedPairs.size() - 1)).getRightChar() == null) {
            segmentCount--;
        }
        BitArray result = new BitArray(segmentCount * 12);
        int bitIndex = 0;
        // The first pair must have a right char; its left char is never written.
        int firstSegment = ((ExpandedPair) expandedPairs.get(0)).getRightChar().getValue();
        // Only the low 12 bits of each value are written; higher bits are dropped.
        for (int i = 11; i >= 0; i--) {
            if ((1 << i & firstSegment) != 0) {
                result.set(bitIndex);
            }
            bitIndex++;
        }
        for (int j = 1; j < expandedPairs.size(); j++) {
            ExpandedPair pair = (ExpandedPair) expandedPairs.get(j);
            int leftSegment = pair.getLeftChar().getValue();
            for (int i = 11; i >= 0; i--) {
                if ((1 << i & leftSegment) != 0) {
                    result.set(bitIndex);
                }
                bitIndex++;
            }
            if (pair.getRightChar() != null) {
                int rightSegment = pair.getRightChar().getValue();
                for (int i = 11; i >= 0; i--) {
                    if ((1 << i & rightSegment) != 0) {
                        result.set(bitIndex);
                    }
                    bitIndex++;
                }
            }
        }
        return result;
    }
}
