package resources;

/**
 * The layout of a row of the legal list (app.legal).
 */
public final class LayoutIds {
    public static final int LEGAL_ITEM = com.velnerix.bbm.R.layout.legal_item;

    private LayoutIds() {
    }
}
