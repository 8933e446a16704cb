/*
 * Three int constants, inlined at each use site; a private constructor blocks instantiation.
 */
package views;

public final class ResourceIdsC {
    public static final int firstResourceId = 2131558515;
    public static final int secondResourceId = 2131558551;
    public static final int thirdResourceId = 2131558552;

    private ResourceIdsC() {
    }
}
