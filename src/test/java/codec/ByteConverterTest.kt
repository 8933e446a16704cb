/*
 * Checks that ByteConverter.toBytes joins strings and keeps each char's low byte: Ł (0x141)
 * becomes 65.
 */
package codec

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class ByteConverterTest {
    @Test
    fun joinsStringsAndKeepsTheLowEightBitsOfEachChar() {
        val bytes = ByteConverter.toBytes(arrayOf("A\u00c8", "", "\u0141z"))
        assertArrayEquals(byteArrayOf(65, -56, 65, 122), bytes)
    }
}
