package app.gallery.res;

/**
 * Constant holder. The private constructor blocks instantiation.
 */
public final class LayoutIds {
    public static final int messageRes = 2131231077;
    public static final int titleRes = 2131231076;

    private LayoutIds() {
    }
}
