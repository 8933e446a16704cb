/*
 * Each node is one step of an encoding, kept as an immutable chain linked through prev; addLiteral
 * and addMatch return a new tail, so several chains can share a common prefix that starts at ROOT.
 */
package app.compress;

import com.google.zxing.common.BitArray;

abstract class EncodeOp {



    final private EncodeOp prev;



    EncodeOp(EncodeOp prev) {

        this.prev = prev;

    }



    static final EncodeOp ROOT = new LiteralOp(null, 0, 0);



    abstract void writeTo(BitArray bits, byte[] data);



    final EncodeOp addLiteral(int v, int bits) {

        return new LiteralOp(this, v, bits);

    }



    final EncodeOp addMatch(int offset, int length) {

        return new MatchOp(this, offset, length);

    }



    final EncodeOp getPrev() {

        return prev;

    }



}
