/*
 * Holds three drawable resource ids. They are assigned in a static initializer rather than at
 * declaration, so they are not compile-time constants. The private constructor blocks instances.
 */
package app.res;

public final class DrawableIds {
    public static final int basketIcon;
    public static final int emptyIcon;
    public static final int errorIcon;

    static {
        basketIcon = 2131230985;
        emptyIcon = 2131231076;
        errorIcon = 2131231077;
    }

    private DrawableIds() {}
}
