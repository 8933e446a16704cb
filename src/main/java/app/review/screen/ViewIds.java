package app.review.screen;

/**
 * The view ids the hand-written binding forms.bindings.FormLayoutBinding looks its children up by
 * (plain names).
 */
public final class ViewIds {
    public static final int contentLayoutId = com.velnerix.bbm.R.id.contentLayout;
    public static final int firstEditTextId = com.velnerix.bbm.R.id.firstEditText;
    public static final int scrollViewId = com.velnerix.bbm.R.id.scrollView;
    public static final int secondEditTextId = com.velnerix.bbm.R.id.secondEditText;
    public static final int submitButtonId = com.velnerix.bbm.R.id.submitButton;
    public static final int thirdEditTextId = com.velnerix.bbm.R.id.thirdEditText;

    private ViewIds() {
    }
}
