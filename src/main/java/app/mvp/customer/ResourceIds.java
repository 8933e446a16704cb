/*
 * Holds a single int layout resource id; the private constructor prevents instances.
 */
package app.mvp.customer;

public final class ResourceIds {
    public static final int layoutResId = 2131558442;

    private ResourceIds() {
    }
}
