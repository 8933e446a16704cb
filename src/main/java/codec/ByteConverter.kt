package codec

/**
 * Byte converter
 */
object ByteConverter {
    /**
     * Converts the supplied strings, which each contain a series of chars and
     * whose numbers are in the range 0 to 255, into an array of bytes.
     *
     * @param strings strings to convert
     * @return a byte array
     */
    fun toBytes(strings: Array<String>): ByteArray {
        // The buffer is sized to the total char count, so each char becomes exactly one byte; an
        // empty array gives an empty buffer.
        var length = 0
        for (element in strings) {
            length += element.length
        }
        val buffer = ByteArray(length)
        var pos = 0
        var string: String
        var i: Int
        var len: Int
        for (element in strings) {
            string = element
            len = string.length
            i = 0
            while (i < len) {
                // Only the low 8 bits of each char code are kept; for example, code 200 is stored
                // as the signed byte -56.
                buffer[pos++] = string[i].code.toByte()
                ++i
            }
        }
        return buffer
    }
}
