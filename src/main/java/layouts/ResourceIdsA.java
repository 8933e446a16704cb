/*
 * Holds a single int constant, resourceId; instances cannot be created.
 */
package layouts;

public final class ResourceIdsA {
    public static final int resourceId = 2131230985;

    private ResourceIdsA() {
    }
}
