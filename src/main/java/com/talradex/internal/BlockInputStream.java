/*
 * Decrypts a stream in 8-byte blocks. fillBuffer pulls one full block from the wrapped stream.
 * processBlock packs it into two big-endian ints, runs them through BlockCipher.crypt with the key
 * schedule from CipherKeys, and in mode 2 XORs the result with the previous block as read. A
 * one-byte lookahead in nextByte shows whether the current block is the last; if it is, that
 * block's final decoded byte says how many trailing bytes to drop. read, skip and available call
 * fillBuffer first and then serve bytes from block between bufferPos and bufferLen.
 */
package com.talradex.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream that runs 8-byte blocks of the wrapped stream through the block cipher.
 * The final byte of the last block gives the number of padding bytes to drop.
 */
public final class BlockInputStream extends FilterInputStream {
    /**
     * Chaining value XORed into each decoded block in mode 2; it is set from the constructor
     * argument only in that mode.
     */
    private byte[] iv;
    /**
     * Count of decoded bytes in block that may be served: 8, or fewer for the last block once
     * padding is dropped.
     */
    private int bufferLen;
    /**
     * Index of the next byte of block to serve; 8 means the block is used up and fillBuffer must
     * read another.
     */
    private int bufferPos;
    private byte[] block;
    /**
     * Copy of a block as read, before decoding overwrites it, later used as the next chaining
     * value.
     */
    private byte[] savedBlock;
    /**
     * Receives the two 32-bit halves from BlockCipher.crypt.
     */
    private int[] output;
    private final int rounds;
    /**
     * One byte read ahead of the current block: Integer.MAX_VALUE means nothing has been read yet,
     * and a negative value means the wrapped stream has ended.
     */
    private int nextByte;
    private int mode;
    private CipherKeys params;
    // Control-flow counters; some checks on their parity throw.
    private static int flowCounter = 1;
    private static int flowState = 0;

    public BlockInputStream(InputStream in, int[] keys, byte[] iv, int rounds, boolean initialX, int mode)
            throws IOException {
        super(in);
        nextByte = Integer.MAX_VALUE;
        // Clamps rounds to 3..16, so 20 becomes 16 and 1 becomes 3; CipherKeys is built with the
        // clamped value.
        this.rounds = Math.min(Math.max(rounds, 3), 16);
        this.block = new byte[8];
        this.iv = new byte[8];
        this.savedBlock = new byte[8];
        this.output = new int[2];
        // Both start at 8 so that the first fillBuffer call reads a block.
        this.bufferPos = 8;
        this.bufferLen = 8;
        this.mode = mode;
        if (mode == 2) {
            System.arraycopy(iv, 0, this.iv, 0, 8);
        }
        this.params = new CipherKeys(keys, this.rounds, true, initialX);
    }

    /**
     * Reads and decodes a block only once the current one is used up, then returns bufferLen. A
     * needed block that is absent, even at the start of an empty stream, throws
     * IllegalStateException instead of signalling end of data.
     */
    private int fillBuffer() throws IOException {
        int i = flowCounter;
        int j = i + 27;
        flowState = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
        // First call only: primes the lookahead.
        if (nextByte == Integer.MAX_VALUE) {
            i += 47;
            flowState = i % 128;
            if (i % 2 != 0) {
                nextByte = in.read();
                int k = 99 / 0;
            } else {
                nextByte = in.read();
            }
        }
        if (this.bufferPos == 8) {
            block[0] = (byte) nextByte;
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            // block[0] already holds the lookahead byte, so the loop fills indices 1..7, repeating
            // because in.read may return fewer bytes than asked.
            int remaining = 1;
            do {
                int nRead = in.read(block, remaining, 8 - remaining);
                if (nRead <= 0) {
                    break;
                }
                remaining += nRead;
            } while (remaining < 8);
            // A short trailing block, such as 5 bytes before end of stream, is rejected.
            if (remaining < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            processBlock();
            // Reads one byte past the block now so that end of stream is known while this block is
            // still being served.
            nextByte = in.read();
            bufferPos = 0;
            // Only the last block carries padding: its final decoded byte counts the bytes to
            // drop, so 3 gives bufferLen 5 and serves block[0..4].
            bufferLen = (nextByte < 0 ? 8 - (block[7] & 0xff) : 8);
            int k = flowCounter + 125;
            flowState = k % 128;
        }
        return bufferLen;
    }

    private void processBlock() {
        int i = flowState + 93;
        int j = i % 128;
        flowCounter = j;
        if (i % 2 == 0 ? mode == 4 : mode == 2) {
            j += 17;
            flowState = j % 128;
            // Keeps the block as read, because decoding overwrites block in place.
            System.arraycopy(block, 0, savedBlock, 0, block.length);
            int k = flowState + 91;
            flowCounter = k % 128;
        }
        // Big-endian packing puts block[0] in the top byte. Masking each shifted byte undoes sign
        // extension; block[3] = (byte) 0x80 would otherwise OR in 0xffffff80.
        int x = (block[0] << 24) & 0xff000000 |
                (block[1] << 16) & 0x00ff0000 |
                (block[2] << 8) & 0x0000ff00 |
                (block[3]) & 0x000000ff;
        int f2 = (block[4] << 24) & 0xff000000 |
                (block[5] << 16) & 0x00ff0000 |
                (block[6] << 8) & 0x0000ff00 |
                (block[7]) & 0x000000ff;
        // The results come back through output, not as a return value.
        BlockCipher.crypt(x, f2, false, rounds, this.params.keys, this.params.tables,
                this.output);

        int y1 = output[0];
        int x1 = output[1];
        // Unpacks both halves into block in the same big-endian order.
        block[0] = (byte) (y1 >> 24);
        block[1] = (byte) (y1 >> 16);
        block[2] = (byte) (y1 >> 8);
        block[3] = (byte) (y1);

        block[4] = (byte) (x1 >> 24);
        block[5] = (byte) (x1 >> 16);
        block[6] = (byte) (x1 >> 8);
        block[7] = (byte) (x1);
        // Chained mode: combine with the previous block and keep this one for the next.
        if (mode == 2) {
            int k = flowCounter + 53;
            flowState = k % 128;
            xorWithIv();
            // The saved block becomes the chaining value for the next one, so blocks must be
            // decoded strictly in stream order.
            System.arraycopy(savedBlock, 0, iv, 0, savedBlock.length);
        }
    }

    /**
     * XORs the 8 decoded bytes with iv in place.
     */
    private void xorWithIv() {
        int i = flowState + 45;
        int j = flowCounter = i % 128;
        int k = j + 121;
        flowState = k % 128;
        int index = 0;
        while (index < 8) {
            block[index] = (byte) (block[index] ^ iv[index]);
            index++;
        }
    }

    @Override
    public final int available() throws IOException {
        int i = flowState + 77;
        flowCounter = i % 128;
        int x;
        if (i % 2 == 0) {
            fillBuffer();
            x = bufferLen << bufferPos;
        } else {
            fillBuffer();
            // Bytes left in the current block, so bufferLen 5 and bufferPos 2 give 3; the next
            // block is not counted.
            x = bufferLen - bufferPos;
        }
        int j = flowState + 29;
        flowCounter = j % 128;
        return x;
    }

    @Override
    public final boolean markSupported() {
        int i = flowCounter + 69;
        flowState = i % 128;
        return false;
    }

    @Override
    public final int read() throws IOException {
        int i = flowState + 41;
        flowCounter = i % 128;
        fillBuffer();
        int b;
        // bufferPos reaching a bufferLen below 8 means the padded last block is used up, and
        // fillBuffer reads no further.
        if (bufferPos >= bufferLen) {
            int j = flowState + 111;
            flowCounter = j % 128;
            if (j % 2 == 0) {
                throw null;
            }
            b = -1;
        } else {
            // Masks to 0..255 so that byte 0xff is not confused with -1.
            b = block[bufferPos++] & 0xff;
            int k = flowCounter + 85;
            flowState = k % 128;
        }
        return b;
    }

    @Override
    public final long skip(long n) throws IOException {
        int i = flowCounter + 87;
        flowState = i % 128;
        long skipped = 0;
        // Skips by reading and decoding each byte, because blocks must pass through the chain in
        // order; it stops early at end of data and returns the count skipped.
        while (skipped < n) {
            int j = flowState + 103;
            flowCounter = j % 128;
            if (j % 2 == 0) {
                read();
                throw null;
            }
            if (read() == -1) {
                break;
            }
            int k = flowCounter + 71;
            flowState = k % 128;
            skipped++;
        }
        return skipped;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int i = flowState + 77;
        flowCounter = i % 128;
        int pos = off;
        // Copies across block boundaries and refills as needed, so a short count happens only at
        // end of data.
        while (pos < off + len) {
            fillBuffer();
            if (bufferPos >= bufferLen) {
                // Nothing has been copied yet, so end of data is reported as -1.
                if (pos == off) {
                    int j = flowState + 47;
                    flowCounter = j % 128;
                    return -1;
                }
                // Equals pos - off, so off 2, len 10 and a stop at pos 7 give 5.
                return len - (off + len - pos);
            }
            b[pos] = block[bufferPos++];
            pos++;
        }
        int j = flowCounter + 63;
        flowState = j % 128;
        return len;
    }
}
