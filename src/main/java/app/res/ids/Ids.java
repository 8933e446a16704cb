package app.res.ids;

/**
 * The resources the hand-written bindings that read this name look up (plain names).
 */
public final class Ids {
    public static final int button = com.velnerix.bbm.R.id.button;
    public static final int iconView = com.velnerix.bbm.R.id.iconView;
    public static final int inputField = com.velnerix.bbm.R.id.inputField;
    public static final int inputLayout = com.velnerix.bbm.R.id.inputLayout;
    public static final int labelView = com.velnerix.bbm.R.id.labelView;
    public static final int subtitleView = com.velnerix.bbm.R.id.subtitleView;
    public static final int titleView = com.velnerix.bbm.R.id.titleView;

    private Ids() {
    }
}
