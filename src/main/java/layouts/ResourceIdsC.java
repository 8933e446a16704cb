/*
 * Four compile-time int constants, inlined at each use, so changing one means recompiling its
 * users.
 */
package layouts;

public final class ResourceIdsC {
    public static final int firstResourceId = 2131558436;
    public static final int secondResourceId = 2131558471;
    public static final int thirdResourceId = 2131558839;
    public static final int fourthResourceId = 2131558873;

    private ResourceIdsC() {
    }
}
