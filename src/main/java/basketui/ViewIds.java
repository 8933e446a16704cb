/*
 * Collects the app's generated R.id view ids as public int constants under this class's own names,
 * so lookups by id can refer to them from one place. Every field is a plain copy of an R.id value.
 * The fully qualified com.velnerix.bbm.R references and the imported R are the same class, so both
 * forms give identical ids. The private constructor keeps the class from being instantiated.
 */
package basketui;

import com.velnerix.bbm.R;

/**
 * The view ids the hand-written bindings of app.binding2 look their children up by.
 */
public final class ViewIds {
    public static final int actionButton = com.velnerix.bbm.R.id.actionButton;
    public static final int bannerText = com.velnerix.bbm.R.id.bannerText;
    public static final int buttonContainer = com.velnerix.bbm.R.id.buttonContainer;
    public static final int cardTitle = com.velnerix.bbm.R.id.cardTitle;
    public static final int contentFrame = com.velnerix.bbm.R.id.contentFrame;
    public static final int contentLayout = com.velnerix.bbm.R.id.contentLayout;
    public static final int emptyState = com.velnerix.bbm.R.id.emptyState;
    public static final int emptyStateButton = com.velnerix.bbm.R.id.emptyStateButton;
    public static final int emptyStateIcon = com.velnerix.bbm.R.id.emptyStateIcon;
    public static final int emptyStateMessage = com.velnerix.bbm.R.id.emptyStateMessage;
    public static final int emptyStateTitle = com.velnerix.bbm.R.id.emptyStateTitle;
    public static final int endGuide = com.velnerix.bbm.R.id.endGuide;
    public static final int errorBanner = com.velnerix.bbm.R.id.errorBanner;
    public static final int footerContainer = com.velnerix.bbm.R.id.footerContainer;
    public static final int headerLayout = com.velnerix.bbm.R.id.headerLayout;
    public static final int itemList = com.velnerix.bbm.R.id.itemList;
    public static final int leadingImage = com.velnerix.bbm.R.id.leadingImage;
    public static final int productList = com.velnerix.bbm.R.id.productList;
    public static final int resultList = com.velnerix.bbm.R.id.resultList;
    public static final int searchField = com.velnerix.bbm.R.id.searchField;
    public static final int searchInput = com.velnerix.bbm.R.id.searchInput;
    public static final int searchLabel = com.velnerix.bbm.R.id.searchLabel;
    public static final int startGuide = com.velnerix.bbm.R.id.startGuide;
    public static final int successBanner = com.velnerix.bbm.R.id.successBanner;
    public static final int summaryBlock = com.velnerix.bbm.R.id.summaryBlock;
    public static final int summaryButton = com.velnerix.bbm.R.id.summaryButton;
    public static final int summaryDescription = com.velnerix.bbm.R.id.summaryDescription;
    public static final int summaryPrice = com.velnerix.bbm.R.id.summaryPrice;
    public static final int trailingImage = com.velnerix.bbm.R.id.trailingImage;

    /**
     * itemImage here holds an R.id value, while LayoutIds has a field of the same name holding an
     * R.layout value, so the two are not interchangeable even though their names match.
     */
    public static final int itemImage = R.id.itemImage;
    public static final int itemTitle = R.id.itemTitle;

    /**
     * The constant names here differ from their resource names: basketProduct reads
     * R.id.labelledBasketProduct and productLabel reads R.id.basketProductLabel, so searching
     * layouts for the constant name finds nothing.
     */
    public static final int basketProduct = com.velnerix.bbm.R.id.labelledBasketProduct;
    public static final int productLabel = com.velnerix.bbm.R.id.basketProductLabel;
    private ViewIds() {
    }
}
