package app.compress;

import com.google.zxing.common.BitArray;

/**
 * Output step that copies a run of raw bytes from the data (a binary shift): a 5-bit shift code
 * and the run length before the bytes, with a second header at byte 31 when the run is 32 to 62
 * bytes long.
 */
final class MatchOp extends EncodeOp {

    private final int start;

    private final int length;

    MatchOp(EncodeOp prev, int start, int length) {
        super(prev);
        this.start = start;
        this.length = length;
    }

    @Override
    void writeTo(BitArray bits, byte[] data) {
        for (int i = 0; i < length; i++) {
            if (i == 0 || (i == 31 && length <= 62)) {
                bits.appendBits(31, 5);
                if (length > 62) {
                    bits.appendBits(length - 31, 16);
                } else if (i == 0) {
                    bits.appendBits(Math.min(length, 31), 5);
                } else {
                    bits.appendBits(length - 31, 5);
                }
            }
            bits.appendBits(data[start + i], 8);
        }
    }
}
