package app.bbm;

/**
 * Compile-time constants that Java copies into each caller, so edits here need callers rebuilt.
 */
public final class IdResources {

    private IdResources() {}

    public static final int ID_A = 2131296256;
    public static final int ID_B = 2131296258;
}
