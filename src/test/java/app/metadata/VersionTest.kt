/*
 * Builds a version header as an int count followed by that many ints, reads it back through
 * Version.read and checks which component lists isCompatible accepts.
 */
package app.metadata

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class VersionTest {

    /**
     * DataOutputStream writes each int as four big-endian bytes; header(1, 0, 3) gives the count 3
     * and then 1, 0, 3, while header() gives only a count of 0.
     */
    private fun header(vararg numbers: Int): ByteArray {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).apply {
            writeInt(numbers.size)
            numbers.forEach { writeInt(it) }
        }
        return bytes.toByteArray()
    }

    @Test
    fun readsTheComponentsAndChecksThemAgainstTheCurrentVersion() {
        val older = Version.read(header(1, 0, 3).inputStream())
        assertEquals(listOf(1, 0, 3), older.toArray().toList())
        assertTrue(older.isCompatible())

        // 1.1.0 and 2.0.0 are refused while 1.0.3 is accepted, and an empty component list is
        // refused as well.
        assertFalse(Version.read(header(1, 1, 0).inputStream()).isCompatible())
        assertFalse(Version.read(header(2, 0, 0).inputStream()).isCompatible())
        assertFalse(Version.read(header().inputStream()).isCompatible())
    }
}
