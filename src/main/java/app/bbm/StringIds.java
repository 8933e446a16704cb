package app.bbm;

/**
 * Compile-time constants inlined into callers, so changing one needs callers recompiled.
 */
public final class StringIds {

    private StringIds() {}

    public static final int STRING_A = 2132082794;
    public static final int STRING_B = 2132082795;
    public static final int STRING_C = 2132082797;
    public static final int STRING_D = 2132083142;
    /** The theme of the app's alert dialogs (the app-rating question). */
    public static final int DIALOG_THEME = com.velnerix.bbm.R.style.BBMAlertDialog;
    /** The text appearance of BaseAlertDialog's custom title. */
    public static final int dialogTitleAppearance = com.velnerix.bbm.R.style.DialogTitleAppearance;
}
