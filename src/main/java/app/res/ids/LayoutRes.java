/*
 * Holds one layout resource id as a compile-time constant, and the private constructor stops the
 * class from being instantiated.
 */
package app.res.ids;

public final class LayoutRes {
    public static final int layoutId = 2131558550;

    private LayoutRes() {
    }
}
