/*
 * Holds integer resource identifiers as constants. The eleven lettered fields get their values in
 * the static initializer, so they are not compile-time constants and callers read them from this
 * class at run time, while define_AboutLibraries and define_fastadapter are constant expressions
 * that Java copies into each class using them.
 */
package bbm.meltalor;

public final class R$string {

    public static final int stringResourceA;
    public static final int stringResourceB;
    public static final int stringResourceC;
    public static final int stringResourceD;
    public static final int stringResourceE;
    public static final int stringResourceF;
    public static final int stringResourceG;
    public static final int stringResourceH;
    public static final int stringResourceI;
    public static final int stringResourceJ;
    public static final int stringResourceK;
    public static final int define_AboutLibraries = 2132019346;
    public static final int define_fastadapter = 2132019347;

    static {
        stringResourceA = 2132017218;
        stringResourceB = 2132017949;
        stringResourceC = 2132017958;
        stringResourceD = 2132017966;
        stringResourceE = 2132017968;
        stringResourceF = 2132017974;
        stringResourceG = 2132017977;
        stringResourceH = 2132019959;
        stringResourceI = 2132019962;
        // Holds the same value as stringResourceF in the bbm.auth.bquk class.
        stringResourceJ = 2132022602;
        stringResourceK = 2132022683;
    }

    private R$string() { }
}
