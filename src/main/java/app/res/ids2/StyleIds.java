package app.res.ids2;

import bbm.scanandgo.R;

/**
 * Styles the Scan & Go screens build dialogs with.
 */
public final class StyleIds {

    /** The app's alert dialog theme. */
    @androidx.annotation.StyleRes
    public static final int alertDialogTheme = R.style.BBMAlertDialog;

    private StyleIds() {
    }
}
