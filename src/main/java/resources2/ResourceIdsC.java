/*
 * A single int constant, inlined wherever used; the class has no instances.
 */
package resources2;

public final class ResourceIdsC {
    public static final int resourceId = 2132083327;

    private ResourceIdsC() {
    }
}
