@file:JvmName("EnumEntries2")

package enums

/**
 * Wraps the given enum constants as an [EnumEntries] list.
 */
fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
