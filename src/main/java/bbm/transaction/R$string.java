/*
 * Int string resource IDs for this module. The two define_ fields are compile-time constants,
 * while string1 to string6 get their values in the static block and are read at run time.
 */
package bbm.transaction;

public final class R$string {
    public static final int define_AboutLibraries = 2132019346;
    public static final int define_fastadapter = 2132019347;
    public static final int string1;
    public static final int string2;
    public static final int string3;
    public static final int string4;
    public static final int string5;
    public static final int string6;

    static {
        string1 = 2132018971;
        string2 = 2132020363;
        string3 = 2132022624;
        string4 = 2132022691;
        string5 = 2132023418;
        string6 = 2132023460;
    }

    private R$string() {
    }
}
