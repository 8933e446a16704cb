package app.metadata

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.PackageFragment as m_2
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf as MetadataSink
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
                val extensionRegistryLite = ExtensionRegistryLite.newInstance().apply {
                    MetadataSink.registerAllExtensions(this)
                }
                m_2.parseFrom(it, extensionRegistryLite)
            } else null,
            version
        )
    }
}
