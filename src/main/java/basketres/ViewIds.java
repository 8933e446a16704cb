/*
 * Collects the view ids of the basket layouts from com.velnerix.bbm.R.id under short names. The
 * first block keeps each resource name as it is. In the second block, several constants drop the
 * resource's basket or basketTotals prefix; for example, messageBox reads R.id.basketMessageBox.
 * So a constant's name does not always match the id written in the layout XML, and a search by
 * name has to check the right-hand side.
 */
package basketres;

/**
 * The view ids the hand-written bindings of app.basket.databinding look up.
 */
public final class ViewIds {
    public static final int constraintFirstText = com.velnerix.bbm.R.id.constraintFirstText;
    public static final int constraintSecondText = com.velnerix.bbm.R.id.constraintSecondText;
    public static final int frameTextView = com.velnerix.bbm.R.id.frameTextView;
    public static final int imageRowIconImage = com.velnerix.bbm.R.id.imageRowIconImage;
    public static final int imageRowTitleText = com.velnerix.bbm.R.id.imageRowTitleText;
    public static final int imageRowValueText = com.velnerix.bbm.R.id.imageRowValueText;
    public static final int linearLabelText = com.velnerix.bbm.R.id.linearLabelText;
    public static final int linearTotalsFirstText = com.velnerix.bbm.R.id.linearTotalsFirstText;
    public static final int linearTotalsSecondText = com.velnerix.bbm.R.id.linearTotalsSecondText;
    public static final int paymentInfoView = com.velnerix.bbm.R.id.paymentInfoView;
    public static final int threeTextFirstText = com.velnerix.bbm.R.id.threeTextFirstText;
    public static final int threeTextSecondText = com.velnerix.bbm.R.id.threeTextSecondText;
    public static final int threeTextThirdText = com.velnerix.bbm.R.id.threeTextThirdText;
    public static final int emptyFrameBasketView = com.velnerix.bbm.R.id.emptyFrameBasketView;
    public static final int emptyLinearBasketView = com.velnerix.bbm.R.id.emptyLinearBasketView;
    public static final int emptyBasketMessage = com.velnerix.bbm.R.id.emptyBasketMessage;
    public static final int emptyBasketSignInButton = com.velnerix.bbm.R.id.emptyBasketSignInButton;
    public static final int emptyBasketLoggedInUserFindButton = com.velnerix.bbm.R.id.emptyBasketLoggedInUserFindButton;
    public static final int emptyBasketLoggedOutUserFindButton = com.velnerix.bbm.R.id.emptyBasketLoggedOutUserFindButton;

    /**
     * An R.id value. Unlike BasketLayoutIds.messageBox in this package, which names the
     * basket_message_box layout, the two ints are not interchangeable.
     */
    public static final int messageBox = com.velnerix.bbm.R.id.basketMessageBox;
    public static final int productTitleText = com.velnerix.bbm.R.id.basketProductTitleText;
    public static final int productSubtitleText = com.velnerix.bbm.R.id.basketProductSubtitleText;
    public static final int productView = com.velnerix.bbm.R.id.basketProductView;
    public static final int productFirstMessageBox = com.velnerix.bbm.R.id.basketProductFirstMessageBox;
    public static final int productSecondMessageBox = com.velnerix.bbm.R.id.basketProductSecondMessageBox;
    public static final int linearProductView = com.velnerix.bbm.R.id.linearProductView;
    public static final int eratyFirstText = com.velnerix.bbm.R.id.eratyFirstText;
    public static final int eratySecondText = com.velnerix.bbm.R.id.eratySecondText;
    public static final int eratyThirdText = com.velnerix.bbm.R.id.eratyThirdText;
    public static final int eratyCalculatorView = com.velnerix.bbm.R.id.eratyCalculatorView;
    public static final int eratyInnerLayout = com.velnerix.bbm.R.id.eratyInnerLayout;
    public static final int eratyInnerText = com.velnerix.bbm.R.id.eratyInnerText;
    public static final int eratyBottomFirstText = com.velnerix.bbm.R.id.eratyBottomFirstText;
    public static final int eratyBottomSecondText = com.velnerix.bbm.R.id.eratyBottomSecondText;
    /**
     * Unlike its neighbours, this constant keeps the basket prefix and matches R.id.basketButton
     * by name.
     */
    public static final int basketButton = com.velnerix.bbm.R.id.basketButton;
    /**
     * Reads R.id.basketTotalsRecyclerView, not R.id.recyclerView. The same constant name in
     * app.ui.res.ViewIds and appres.ViewIds holds a different id, so importing the wrong ViewIds
     * makes findViewById return null or another view.
     */
    public static final int recyclerView = com.velnerix.bbm.R.id.basketTotalsRecyclerView;
    public static final int totalsOverlay = com.velnerix.bbm.R.id.basketTotalsOverlay;
    /**
     * Differs from app.ui.res.ViewIds.contentFrame, which reads R.id.contentFrame.
     */
    public static final int contentFrame = com.velnerix.bbm.R.id.basketTotalsContentFrame;
    /**
     * Private, because the class only holds constants.
     */
    private ViewIds() {
    }
}
