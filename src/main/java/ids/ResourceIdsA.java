/*
 * Holds one compile-time int constant; the private constructor blocks instantiation.
 */
package ids;

public final class ResourceIdsA {
    public static final int resourceId = 2131363888;

    private ResourceIdsA() {
    }
}
