package enums

import java.io.Serializable

/**
 * Serialized form of [EnumEntriesList]: keeps only the enum class and rebuilds the entries from its constants.
 */
internal class EnumEntriesSerialized<E : Enum<E>>(entries: Array<E>) : Serializable {
    /**
     * The array's component type is the enum class, even when the array is empty.
     */
    private val enumClass: Class<E> = entries.javaClass.componentType as Class<E>

    private fun readResolve(): Any {
        // Entries are rebuilt from the enum's current constants rather than from serialized
        // values.
        val entries = enumClass.enumConstants
        @Suppress("UNCHECKED_CAST")
        return enumEntries(entries as Array<E>)
    }

    private companion object {
        private const val serialVersionUID: Long = 0
    }
}
