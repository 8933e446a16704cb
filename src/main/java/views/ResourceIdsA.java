/*
 * Holds three compile-time int constants in ascending order; instances cannot be created.
 */
package views;

public final class ResourceIdsA {
    public static final int firstResourceId = 2131231019;
    public static final int secondResourceId = 2131231038;
    public static final int thirdResourceId = 2131231040;

    private ResourceIdsA() {
    }
}
