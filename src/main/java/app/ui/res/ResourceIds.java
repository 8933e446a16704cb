/*
 * Holds a single integer resource constant in a holder class that cannot be instantiated.
 */
package app.ui.res;

public final class ResourceIds {
    public static final int loginErrorRes = 2131099706;

    private ResourceIds() {
    }
}
