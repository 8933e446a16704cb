/*
 * Maps short camelCase names to layout ids of com.velnerix.bbm.R. Each field copies its id from R
 * when the class is initialized, and the class holds nothing else.
 */
package resources;

/**
 * The resources the hand-written bindings that read this name look up (plain names).
 */
public final class ResourceLayouts {
    public static final int detailText = com.velnerix.bbm.R.layout.detail_text;
    public static final int frame = com.velnerix.bbm.R.layout.frame;
    /**
     * imageText reads image_text_entry and singleText below reads single_text_row, so a field name
     * need not match its layout file.
     */
    public static final int imageText = com.velnerix.bbm.R.layout.image_text_entry;
    /** A store choice in the web checkout's StoreSelectionDialog. */
    public static final int itemLayout = com.velnerix.bbm.R.layout.store_selection_item;
    public static final int labelValue = com.velnerix.bbm.R.layout.label_value;
    public static final int nestedItem = com.velnerix.bbm.R.layout.nested_item;
    public static final int orderDetailRow = com.velnerix.bbm.R.layout.order_detail_row;
    public static final int quadText = com.velnerix.bbm.R.layout.quad_text;
    public static final int relativeItem = com.velnerix.bbm.R.layout.relative_item;
    public static final int singleText = com.velnerix.bbm.R.layout.single_text_row;
    public static final int subtitle = com.velnerix.bbm.R.layout.subtitle;
    public static final int summaryText = com.velnerix.bbm.R.layout.summary_text;
    public static final int thumbnailItem = com.velnerix.bbm.R.layout.thumbnail_item;
    public static final int tripleText = com.velnerix.bbm.R.layout.triple_text_row;

    /**
     * message_box and message_box_header keep the layout files' snake_case names, unlike the
     * fields above, and callers must spell them that way.
     */
    public static final int message_box = com.velnerix.bbm.R.layout.message_box;
    public static final int message_box_header = com.velnerix.bbm.R.layout.message_box_header;
    public static final int productItemButton = com.velnerix.bbm.R.layout.product_item_button;
    public static final int orderCard = com.velnerix.bbm.R.layout.order_card;

    /**
     * Private and empty, so other classes can only read the constants.
     */
    private ResourceLayouts() {
    }
}
