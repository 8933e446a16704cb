/*
 * Int string resource IDs for this module, kept in a class whose private constructor blocks
 * instantiation.
 */
package bbm.storedetails;

public final class R$string {
    public static final int define_AboutLibraries = 2132019346;
    public static final int define_fastadapter = 2132019347;
    /**
     * These seven fields get their values in the static block rather than at declaration, so
     * unlike the two fields above they are not compile-time constants and callers read them at run
     * time instead of inlining them.
     */
    public static final int string1;
    public static final int string2;
    public static final int string3;
    public static final int string4;
    public static final int string5;
    public static final int string6;
    public static final int string7;

    static {
        string1 = 2132019791;
        string2 = 2132019792;
        string3 = 2132019794;
        string4 = 2132020044;
        string5 = 2132023851;
        string6 = 2132023852;
        string7 = 2132024005;
    }

    private R$string() {
    }
}
