package app.bbm;

/**
 * Compile-time constants that Java copies into callers, so a changed value takes effect only after
 * callers are recompiled.
 */
public final class IntResourceIds {

    private IntResourceIds() {}

    public static final int ID_A = 2131165458;
    public static final int ID_B = 2131166167;
    public static final int ID_C = 2131166215;
    public static final int ID_D = 2131166224;
}
