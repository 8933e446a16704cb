package app.bbm;

/**
 * Compile-time constants that Java copies into each caller, so edits here need callers rebuilt.
 */
public final class IdResources {

    private IdResources() {}

    public static final int ID_A = 2131296256;
    public static final int ID_B = 2131296258;

    /** The calculator's fonts (CalculatorView): the checked unit is bold. */
    public static final int REGULAR_FONT = com.velnerix.bbm.R.font.roboto_regular;
    public static final int BOLD_FONT = com.velnerix.bbm.R.font.roboto_bold;
}
