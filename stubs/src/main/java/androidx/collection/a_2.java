// Stand-in for an obfuscated androidx.collection class the analytics SDK holds as a map of
// activities to their trackers (put/remove): it is androidx.collection.ArrayMap.
package androidx.collection;

public class a_2 extends ArrayMap<Object, Object> {
}
