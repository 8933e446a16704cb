package app.metadata

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.m_2
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

/**
 * Reads the version header and, when that version is compatible, the metadata message that follows it.
 * The stream is closed afterwards.
 */
fun InputStream.readVersionAndMetadata(): Pair<m_2?, Version> {
    use {
        // The header must be read first so the stream is left at the message; an incompatible
        // version skips parsing and returns null.
        val version = Version.read(it)
        return Pair(
            if (version.isCompatible()) {
                val extensionRegistryLite = ExtensionRegistryLite.d().apply {
                    MetadataSink.registerExtensions(this)
                }
                m_2.R(it, extensionRegistryLite)
            } else null,
            version
        )
    }
}
