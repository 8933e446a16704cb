package com.solraren.android.sdk

/**
 * Formats each byte as a 2-digits hexadecimal number.
 */
object HexByteFormatter : (Byte) -> CharSequence {
    /**
     * Negative bytes also give two digits, e.g. -1 gives "ff" and 10 gives "0a".
     */
    override fun invoke(byte: Byte): CharSequence = String.format("%02x", byte)
}
