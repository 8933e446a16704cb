/*
 * Re-exports three layout resource ids from R.layout as static constants; the private constructor
 * blocks instantiation.
 */
package app.analytics.search;

public final class LayoutRes {
    private LayoutRes() {
    }

    public static final int layoutResA = R.layout.layoutResA;
    public static final int layoutResB = R.layout.layoutResB;
    public static final int layoutResC = R.layout.layoutResC;
}
