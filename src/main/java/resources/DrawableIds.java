package resources;

/**
 * The receipt screen's layout (TransactionDetailsFragment reads it by this name).
 */
public final class DrawableIds {
    public static final int layoutId = com.velnerix.bbm.R.layout.transaction_details;

    private DrawableIds() {
    }
}
