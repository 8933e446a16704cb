package app.ui.contract;

/**
 * Raw resource identifier used by this module.
 */
public final class ToolbarIds {
    /**
     * A constant int is inlined into callers, so recompile users after changing it.
     */
    public static final int toolbarTitleId = 2132082795;

    private ToolbarIds() {
    }
}
