package com.solraren.android.sdk;

/** A sequence of bytes that can be read one at a time (what TextFormatEscaper escapes). */
public interface ByteSequence {
    int size();

    byte byteAt(int index);
}
