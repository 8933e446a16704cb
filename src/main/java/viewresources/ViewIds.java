package viewresources;

/**
 * The resources the hand-written bindings that read this name look up (plain names).
 */
public final class ViewIds {
    public static final int cardImage = com.velnerix.bbm.R.id.cardImage;
    public static final int cardInput = com.velnerix.bbm.R.id.cardInput;
    public static final int linearLabel = com.velnerix.bbm.R.id.linearLabel;
    public static final int searchCardIcon = com.velnerix.bbm.R.id.searchCardIcon;
    public static final int searchCardImage = com.velnerix.bbm.R.id.searchCardImage;
    public static final int searchCardInput = com.velnerix.bbm.R.id.searchCardInput;
    public static final int textLabel = com.velnerix.bbm.R.id.textLabel;

    private ViewIds() {
    }
}
