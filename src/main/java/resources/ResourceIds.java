/*
 * Exposes view ids as public static final ints for Java bindings, each field named after its XML
 * id. res.ResourceIds shares this simple name but holds other fields; nextButton, for example, is
 * there and not here, so the import decides which set a caller gets.
 */
package resources;

/**
 * The resources the hand-written bindings that read this name look up (plain names).
 */
public final class ResourceIds {
    public static final int body = com.velnerix.bbm.R.id.body;
    public static final int dateText = com.velnerix.bbm.R.id.dateText;
    public static final int detailLabelText = com.velnerix.bbm.R.id.detailLabelText;
    public static final int detailValueText = com.velnerix.bbm.R.id.detailValueText;
    public static final int detailsLayout = com.velnerix.bbm.R.id.detailsLayout;
    public static final int divider = com.velnerix.bbm.R.id.divider;
    /**
     * entryFirstText, entrySecondText and entryThirdText are three distinct ids, so a binding that
     * fills them by position has to name each one.
     */
    public static final int entryFirstText = com.velnerix.bbm.R.id.entryFirstText;
    public static final int entryImage = com.velnerix.bbm.R.id.entryImage;
    public static final int entrySecondText = com.velnerix.bbm.R.id.entrySecondText;
    public static final int entryThirdText = com.velnerix.bbm.R.id.entryThirdText;
    public static final int entryTitleText = com.velnerix.bbm.R.id.entryTitleText;
    public static final int firstValueText = com.velnerix.bbm.R.id.firstValueText;
    public static final int header = com.velnerix.bbm.R.id.header;
    public static final int headerImage = com.velnerix.bbm.R.id.headerImage;
    public static final int headerText = com.velnerix.bbm.R.id.headerText;
    public static final int itemTitleText = com.velnerix.bbm.R.id.itemTitleText;
    public static final int itemValueText = com.velnerix.bbm.R.id.itemValueText;
    public static final int labelText = com.velnerix.bbm.R.id.labelText;
    public static final int nameText = com.velnerix.bbm.R.id.nameText;
    public static final int orderImage = com.velnerix.bbm.R.id.orderImage;
    public static final int orderNameText = com.velnerix.bbm.R.id.orderNameText;
    public static final int orderStatusText = com.velnerix.bbm.R.id.orderStatusText;
    /**
     * priceText and quantityText equal IdRes.priceId and IdRes.quantityId; subtitleText and
     * titleText below likewise equal IdRes.subtitleId and IdRes.titleId.
     */
    public static final int priceText = com.velnerix.bbm.R.id.priceText;
    public static final int quantityText = com.velnerix.bbm.R.id.quantityText;
    public static final int rowLabelText = com.velnerix.bbm.R.id.rowLabelText;
    public static final int secondValueText = com.velnerix.bbm.R.id.secondValueText;
    public static final int subtitleLabelText = com.velnerix.bbm.R.id.subtitleLabelText;
    public static final int subtitleText = com.velnerix.bbm.R.id.subtitleText;
    public static final int subtitleValueText = com.velnerix.bbm.R.id.subtitleValueText;
    public static final int summaryLabelText = com.velnerix.bbm.R.id.summaryLabelText;
    public static final int summaryValueText = com.velnerix.bbm.R.id.summaryValueText;
    public static final int textView = com.velnerix.bbm.R.id.textView;
    public static final int thirdValueText = com.velnerix.bbm.R.id.thirdValueText;
    public static final int thumbnail = com.velnerix.bbm.R.id.thumbnail;
    /**
     * titleText also appears in Ids and ViewIds with the same value, so renaming it in XML touches
     * four classes.
     */
    public static final int titleText = com.velnerix.bbm.R.id.titleText;
    public static final int valueText = com.velnerix.bbm.R.id.valueText;

    // app.databinding: MessageBoxBinding, MessageBoxHeaderBinding, ProductItemButtonBinding, OrderCardBinding.
    public static final int message_box = com.velnerix.bbm.R.id.message_box;
    /**
     * message_box keeps its snake_case XML name while its neighbours use camelCase, because each
     * field mirrors its id exactly.
     */
    public static final int productItem = com.velnerix.bbm.R.id.productItem;
    /**
     * actionButton is shared with Ids and ViewIds, and cardTitleText below with ViewIds, so a
     * layout change to either id reaches every class that holds it.
     */
    public static final int actionButton = com.velnerix.bbm.R.id.actionButton;
    public static final int cardHeader = com.velnerix.bbm.R.id.cardHeader;
    public static final int cardDateText = com.velnerix.bbm.R.id.cardDateText;
    public static final int cardPriceText = com.velnerix.bbm.R.id.cardPriceText;
    public static final int cardStatusText = com.velnerix.bbm.R.id.cardStatusText;
    public static final int cardTitleText = com.velnerix.bbm.R.id.cardTitleText;
    public static final int statusView = com.velnerix.bbm.R.id.statusView;
    public static final int cardButton = com.velnerix.bbm.R.id.cardButton;

    /**
     * The private constructor keeps this a holder of constants; no instance can be made.
     */
    private ResourceIds() {
    }
}
