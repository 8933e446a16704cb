/*
 * Int string resource IDs for this module; errorMessage is assigned in the static block rather
 * than by a constant initializer.
 */
package bbm.video;

public final class R$string {
    public static final int define_AboutLibraries = 2132019346;
    public static final int define_fastadapter = 2132019347;
    public static final int errorMessage;

    static {
        errorMessage = 2132024176;
    }

    private R$string() {
    }
}
