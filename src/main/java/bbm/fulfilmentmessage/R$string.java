/*
 * Holds string resource id constants for this module.
 */
package bbm.fulfilmentmessage;

public final class R$string {
    public static final int defineDefault;
    public static final int define_AboutLibraries = 2132019346;
    public static final int define_fastadapter = 2132019347;

    static {
        // Because it is assigned in the static initializer, defineDefault is not a compile-time
        // constant. Other classes read it at run time instead of inlining it.
        defineDefault = 2132023092;
    }

    private R$string() {
    }
}
