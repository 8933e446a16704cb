/*
 * Holds one compile-time int constant; its private constructor prevents instances.
 */
package resources2;

public final class ResourceIdsA {
    public static final int resourceId = 2130968832;

    private ResourceIdsA() {
    }
}
