// Stand-in for an obfuscated androidx.collection class the analytics SDK keeps frame bitmap hashes
// in (FrameHashHolder: sets of strings, made empty): androidx.collection.ArraySet, which is final,
// so this set hands on to one.
package androidx.collection;

import java.util.AbstractSet;
import java.util.Iterator;

public class d_2<E> extends AbstractSet<E> {

    private final ArraySet<E> set = new ArraySet<>(0);

    @Override
    public boolean add(E element) {
        return set.add(element);
    }

    @Override
    public boolean contains(Object element) {
        return set.contains(element);
    }

    @Override
    public Iterator<E> iterator() {
        return set.iterator();
    }

    @Override
    public int size() {
        return set.size();
    }
}
