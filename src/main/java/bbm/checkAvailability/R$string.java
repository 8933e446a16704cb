/*
 * String resource ID constants, including a title and a message for availability checks. The class
 * cannot be instantiated.
 */
package bbm.checkAvailability;

public final class R$string {
    public static final int define_AboutLibraries = 2132019346;
    public static final int define_fastadapter = 2132019347;
    public static final int messageCheckAvailability = 2132023171;
    public static final int titleCheckAvailability = 2132023170;

    private R$string() {
    }
}
