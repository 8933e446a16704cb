/*
 * Holds one dimension resource id, set in a static initializer, and the private constructor blocks
 * instances.
 */
package app.res;

public final class DimenIds {
    public static final int basketSpacing;

    static {
        basketSpacing = 2131165295;
    }

    private DimenIds() {}
}
