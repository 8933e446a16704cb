// Stand-in for an obfuscated androidx.collection class the analytics SDK keys by int (activity
// hash codes): androidx.collection.SparseArrayCompat, with its get/put/remove under the names the
// code calls (h, m, n).
package androidx.collection;

public class h_2 extends SparseArrayCompat<Object> {

    public Object h(int key, Object valueIfKeyNotFound) {
        return get(key, valueIfKeyNotFound);
    }

    public void m(int key, Object value) {
        put(key, value);
    }

    public void n(int key) {
        remove(key);
    }
}
