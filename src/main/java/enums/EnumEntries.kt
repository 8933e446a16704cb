package enums

/**
 * A list of all constants of one enum class, in declaration order (see [enumEntries]).
 */
interface EnumEntries<E : Enum<E>> : List<E>
