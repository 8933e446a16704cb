/*
 * Metadata format version, read from a stream and compared with CURRENT, which is 1.0.7.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion as VersionBase
import java.io.DataInputStream
import java.io.InputStream

class Version(vararg numbers: Int) : VersionBase(*numbers) {

    companion object {

        @JvmField
        val CURRENT = Version(1, 0, 7)

        // The stream holds the number of components followed by the components themselves.
        fun read(stream: InputStream): Version {
            val dataStream = DataInputStream(stream)

            // A leading count of 3 followed by 1, 0 and 7 gives Version(1, 0, 7). A count of zero
            // or less gives an empty range, so no further ints are read.
            return Version(
                *(1..dataStream.readInt()).map { dataStream.readInt() }.toIntArray()
            )
        }

        @JvmField
        val EMPTY = Version()
    }

    fun isCompatible(): Boolean {
        return isCompatibleTo(CURRENT)
    }
}
