/*
 * Holds one int constant, set in the static initializer; a private constructor blocks instances.
 */
package app.ui.base;

public final class ResourceIds {

    public static final int ID;

    static {
        ID = 2131363890;
    }

    private ResourceIds() {
    }
}
