/*
 * Presents a fixed array of enum constants as a read-only list. Membership and index lookups take
 * constant time because they check only the slot at the constant's ordinal instead of scanning.
 * When serialized, the list is swapped for a form that rebuilds it from the enum class's
 * constants.
 */
package enums

import java.io.Serializable

internal class EnumEntriesList<E : Enum<E>>(
    private val entries: Array<E>
) : AbstractList<E>(), EnumEntries<E>, Serializable {
    /**
     * Serialized representation, see [EnumEntriesSerialized].
     */
    private fun writeReplace(): Any = EnumEntriesSerialized(entries)

    override val size: Int get() = entries.size

    override fun contains(element: E): Boolean = containsEnum(element)
    fun containsEnum(element: E): Boolean {
        // Identity check at the ordinal slot. With constants in declaration order, ordinal 2 finds
        // itself at index 2; an out-of-range ordinal gives null and so false.
        return entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: E): Int = indexOfEnum(element)
    fun indexOfEnum(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    override fun lastIndexOf(element: E): Int = lastIndexOfEnum(element)
    /**
     * Only the ordinal slot is ever checked, so the last index always equals the first.
     */
    fun lastIndexOfEnum(element: E): Int {
        return indexOf(element)
    }

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("Index $index is out of bounds for ${entries.size} entries")
        }
        return entries[index]
    }
}
