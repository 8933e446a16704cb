/*
 * Holds one fixed int identifier; the private constructor blocks instantiation.
 */
package app.resources2;

/**
 * Resource ID holder.
 */
public final class ResourceIds {

    public static final int viewId = 2131363891;

    private ResourceIds() {}
}
