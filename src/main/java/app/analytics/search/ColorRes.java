/*
 * Exposes four color resource ids from the generated R.color class as int constants; the class
 * cannot be instantiated.
 */
package app.analytics.search;

public final class ColorRes {
    private ColorRes() {
    }

    public static final int colorResA = R.color.colorResA;
    public static final int colorResB = R.color.colorResB;
    public static final int colorResC = R.color.colorResC;
    public static final int colorResD = R.color.colorResD;
}
