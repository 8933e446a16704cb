/*
 * Holds integer resource identifiers as constants; the six lettered fields are assigned in the
 * static initializer, so unlike the two define_ fields they are not compile-time constants and are
 * read from this class at run time.
 */
package bbm.auth.bquk;

public final class R$string {

    public static final int stringResourceA;
    public static final int stringResourceB;
    public static final int stringResourceC;
    public static final int stringResourceD;
    public static final int define_AboutLibraries = 2132019346;
    public static final int define_fastadapter = 2132019347;
    public static final int stringResourceE;
    public static final int stringResourceF;

    static {
        stringResourceA = 2132018530;
        stringResourceB = 2132018835;
        stringResourceC = 2132020039;
        stringResourceD = 2132020202;
        stringResourceE = 2132022589;
        stringResourceF = 2132022602;
    }

    private R$string() { }
}
