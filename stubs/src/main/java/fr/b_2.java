// Stand-in for the obfuscated enum-entries factory (`fr.b_2.a(values())`); it hands on to
// kotlin.enums.EnumEntriesKt.enumEntries.
package fr;

import java.util.AbstractList;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class b_2 {

    private b_2() {
    }

    public static <E extends Enum<E>> a_2<E> a(E[] values) {
        EnumEntries<E> entries = EnumEntriesKt.enumEntries(values);
        return new Entries<>(entries);
    }

    private static final class Entries<E extends Enum<E>> extends AbstractList<E> implements a_2<E> {
        private final EnumEntries<E> entries;

        Entries(EnumEntries<E> entries) {
            this.entries = entries;
        }

        @Override
        public E get(int index) {
            return entries.get(index);
        }

        @Override
        public int size() {
            return entries.size();
        }
    }
}
