/*
 * Holds two compile-time int constants; the class cannot be instantiated.
 */
package resources2;

public final class ResourceIdsB {
    public static final int firstResourceId = 2131099755;
    public static final int secondResourceId = 2131099756;

    private ResourceIdsB() {
    }
}
