/*
 * Turns a byte sequence into a printable string in which each byte becomes one character or one
 * escape. Quotes and backslash get a backslash, seven control bytes get C-style letter escapes,
 * other bytes outside 32..126 become a backslash and three octal digits, and printable bytes are
 * copied as they are.
 */
package com.solraren.android.sdk;

public final class TextFormatEscaper {
    public static String escapeBytes(ByteSequence byteSequence) {
        // The capacity is only a starting size. Escapes make the output longer: a single 0 byte
        // becomes four characters, a backslash and three zeros.
        StringBuilder sb = new StringBuilder(byteSequence.size());
        for (int i = 0; i < byteSequence.size(); i++) {
            int byteAt = byteSequence.byteAt(i);
            if (byteAt != 34) {
                if (byteAt != 39) {
                    if (byteAt != 92) {
                        switch (byteAt) {
                            case 7:
                                sb.append("\\a");
                                // continue moves on to the next byte and skips the plain append at
                                // the end of the loop body.
                                continue;
                            case 8:
                                sb.append("\\b");
                                continue;
                            case 9:
                                sb.append("\\t");
                                continue;
                            case 10:
                                sb.append("\\n");
                                continue;
                            case 11:
                                sb.append("\\v");
                                continue;
                            case 12:
                                sb.append("\\f");
                                continue;
                            case 13:
                                sb.append("\\r");
                                continue;
                            default:
                                // Non-printable bytes are written as three-digit octal escapes.
                                if (byteAt < 32 || byteAt > 126) {
                                    sb.append('\\');
                                    // Example: byte 200 gives the digits 3 (200>>>6), 1
                                    // ((200>>>3)&7) and 0 (200&7), so the escape is \310. The
                                    // masks keep only the low eight bits, so -56 gives the same
                                    // escape.
                                    sb.append((char) (((byteAt >>> 6) & 3) + 48));
                                    sb.append((char) (((byteAt >>> 3) & 7) + 48));
                                    // The last octal digit is left in byteAt so the shared append
                                    // below writes it.
                                    byteAt = (byteAt & 7) + 48;
                                    break;
                                }
                                break;
                        }
                        // Reached both for printable bytes, copied unchanged, and for the final
                        // octal digit of an escape.
                        sb.append((char) byteAt);
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }
}
