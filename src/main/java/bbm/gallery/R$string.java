/*
 * Holds string resource id constants for this module.
 */
package bbm.gallery;

public final class R$string {
    public static final int define_AboutLibraries = 2132019346;
    public static final int define_fastadapter = 2132019347;

    private R$string() {
    }
}
