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

    public static final int messageBox = com.velnerix.bbm.R.id.basketMessageBox;
    private ViewIds() {
    }
}
