package app.ui.contract;

/**
 * Raw resource identifiers used by this module.
 */
public final class DialogIds {
    /**
     * Constant ints are inlined into callers, so recompile users after changing them.
     */
    public static final int dialogLayoutId = 2131558572;
    public static final int dialogTitleId = 2131558943;

    private DialogIds() {
    }
}
