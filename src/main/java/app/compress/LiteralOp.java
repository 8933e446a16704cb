package app.compress;

import com.google.zxing.common.BitArray;

/**
 * Output step that writes one value in a fixed number of bits (a code word or a mode switch).
 */
final class LiteralOp extends EncodeOp {

    private final short value;

    private final short bitCount;

    LiteralOp(EncodeOp prev, int value, int bitCount) {
        super(prev);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    void writeTo(BitArray bits, byte[] data) {
        bits.appendBits(value, bitCount);
    }
}
