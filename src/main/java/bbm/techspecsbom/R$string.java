/*
 * Int string resource IDs; string1 is set in the static block, so it is not inlined as a
 * compile-time constant.
 */
package bbm.techspecsbom;

public final class R$string {
    public static final int define_AboutLibraries = 2132019346;
    public static final int define_fastadapter = 2132019347;
    public static final int string1;

    static {
        string1 = 2132023446;
    }

    private R$string() {
    }
}
