package viewresources;

/**
 * The resources the hand-written bindings that read this name look up (plain names).
 */
public final class Layouts {
    public static final int cardItem = com.velnerix.bbm.R.layout.card_item;
    public static final int cardSearchItem = com.velnerix.bbm.R.layout.card_search_item;
    public static final int linearItem = com.velnerix.bbm.R.layout.linear_item;
    public static final int textItem = com.velnerix.bbm.R.layout.text_item;

    public static final int searchActivity = com.velnerix.bbm.R.layout.search_activity;

    private Layouts() {
    }
}
