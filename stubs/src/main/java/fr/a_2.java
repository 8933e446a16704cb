// Stand-in for the obfuscated enum-entries list type (`fr.a_2`); it is kotlin.enums.EnumEntries.
package fr;

import kotlin.enums.EnumEntries;

public interface a_2<E extends Enum<E>> extends EnumEntries<E> {
}
