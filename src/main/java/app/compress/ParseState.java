/*
 * Represents one candidate encoding of a byte array as the tail of an EncodeOp chain, a current
 * mode, the number of pending bytes not yet closed into a run, and the bits spent so far. Every
 * add method returns a new state and leaves this one unchanged, so candidates can branch from a
 * shared chain. Transition costs come from GetStoreByIdUseCase.c, whose packed entries hold a
 * value in the low 16 bits and a bit count above them. isCheaperThan compares candidates, and
 * encode closes the pending run and writes the whole chain into a BitArray.
 */
package app.compress;

import com.google.zxing.common.BitArray;
import java.util.Deque;
import java.util.LinkedList;

final class ParseState {

    static final ParseState START = new ParseState(EncodeOp.ROOT, 0, 0, 0);

    final private EncodeOp node;

    final private int mode;

    final private int length;

    final private int cost;



    private ParseState(EncodeOp node, int mode, int length, int cost) {

        this.node = node;

        this.mode = mode;

        this.length = length;

        this.cost = cost;

    }



    /**

     * Returns the number of additional bits required to encode the length.

     *

     * @param self ParseState with length to encode

     * @return number of additional bits required to encode the length.

     */

    private static int lengthCost(ParseState self) {

        // Lengths 1 to 31 give 10, 32 to 62 give 20, above 62 give 21, and zero gives 0.
        if (self.length > 62) {

            return 21;

        } else if (self.length > 31) {

            return 20;

        } else if (self.length > 0) {

            return 10;

        } else {

            return 0;

        }

    }



    ParseState addLiteral(int offset) {

        EncodeOp n = node;

        int q = mode;

        int c = cost;



        // In mode 4 or 2 a byte first forces a switch back to mode 0, paid with the packed entry
        // c[q][0].
        if (q == 4 || q == 2) {

            final int encoded = GetStoreByIdUseCase.c[q][0];

            n = n.addLiteral(0xffff & encoded, encoded >> 16);

            c += encoded >> 16;

            q = 0;

        }



        final int add;

        // Each step adds 8 plus the rise in lengthCost, so 0 to 1 and 31 to 32 add 8+10=18, 62 to
        // 63 adds 8+1=9, and other steps add 8.
        if (length == 0 || length == 31) {

            add = 18;

        } else if (length == 62) {

            add = 9;

        } else {

            add = 8;

        }



        ParseState p = new ParseState(n, q, length + 1, c + add);



        // The pending run is capped at 2078 bytes: a byte at offset 3000 that fills the run closes
        // it as MatchOp(923, 2078).
        if (p.length == 2078) {

            p = p.flush(offset + 1);

        }



        return p;

    }



    ParseState flush(int offset) {

        if (length == 0) {

            return this;

        }



        // Cost stays the same because addLiteral already counted these bytes.
        EncodeOp n = node.addMatch(offset - length, length);

        return new ParseState(n, mode, 0, cost);

    }



    int getLength() {

        return length;

    }



    int getCost() {

        return cost;

    }



    int getMode() {

        return mode;

    }



    boolean isCheaperThan(ParseState p2) {

        // Adds the cost of switching from this mode to p2's mode.
        int p1cost = cost + (GetStoreByIdUseCase.c[mode][p2.mode] >> 16);



        // A shorter run is charged the lengthCost that p2 has already paid beyond its own.
        if (length < p2.length) {

            p1cost += lengthCost(p2) - lengthCost(this);

        } else if (length > p2.length && p2.length > 0) {

            p1cost += 10;

        }



        // A tie counts as cheaper.
        return p1cost <= p2.cost;

    }



    ParseState addMatch(int m, int offset) {

        int c = cost;

        EncodeOp n = node;

        int q = mode;



        if (m != q) {

            int encoded = GetStoreByIdUseCase.c[q][m];

            n = n.addLiteral(0xffff & encoded, encoded >> 16);

            c += encoded >> 16;

        }



        // The value is written in 4 bits when the target mode is 2 and in 5 bits otherwise.
        final int bits = m == 2 ? 4 : 5;

        n = n.addLiteral(offset, bits);

        c += bits;



        return new ParseState(n, m, 0, c);

    }



    ParseState addRepeat(int rep, int len) {

        final int bits = mode == 2 ? 4 : 5;



        // Writes the table entry e[mode][rep] and then len in 5 bits; the mode does not change.
        final EncodeOp n = node

                .addLiteral(GetStoreByIdUseCase.e[mode][rep], bits)

                .addLiteral(len, 5);



        return new ParseState(n, mode, 0, cost + bits + 5);

    }



    BitArray encode(byte[] data) {

        final Deque<EncodeOp> stack = new LinkedList<>();



        // Walks prev links back to ROOT and pushes each node to the front, so the loop below
        // writes them oldest first.
        for (EncodeOp n2 = flush(data.length).node; n2 != null; n2 = n2.getPrev()) {

            stack.addFirst(n2);

        }



        final BitArray imageBits = new BitArray();



        for (EncodeOp op : stack) {

            op.writeTo(imageBits, data);

        }



        return imageBits;

    }



    @Override

    public String toString() {

        return String.format("%s bits=%d bytes=%d", GetStoreByIdUseCase.b[mode], cost, length);

    }



}
