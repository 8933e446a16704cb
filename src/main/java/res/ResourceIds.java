/*
 * Collects view ids as public static final ints so that Java and Kotlin bindings can name them
 * without the app's R class. Each field name matches its XML id exactly. A class with the same
 * simple name lives in package resources with other fields, so the import decides which set a
 * caller gets.
 */
package res;

/**
 * The resources the hand-written bindings that read this name look up (plain names).
 */
public final class ResourceIds {
    public static final int cardNumberField = com.velnerix.bbm.R.id.cardNumberField;
    /**
     * contentFrame is the same id as Ids.contentFrame; the two fields always hold equal values, so
     * a lookup through either finds the same view.
     */
    public static final int contentFrame = com.velnerix.bbm.R.id.contentFrame;
    public static final int cvvField = com.velnerix.bbm.R.id.cvvField;
    public static final int footerButton = com.velnerix.bbm.R.id.footerButton;
    public static final int paymentButton = com.velnerix.bbm.R.id.paymentButton;
    public static final int paymentInfo = com.velnerix.bbm.R.id.paymentInfo;
    public static final int paymentScrollView = com.velnerix.bbm.R.id.paymentScrollView;
    public static final int paymentSummary = com.velnerix.bbm.R.id.paymentSummary;
    public static final int paymentTitleView = com.velnerix.bbm.R.id.paymentTitleView;

    /**
     * nextButton and submitButton below repeat Ids' fields of the same names, and submitButton
     * also ViewIds', all equal in value; changing one of these ids in XML changes every copy.
     */
    public static final int addressField = com.velnerix.bbm.R.id.addressField;
    public static final int addressFrame = com.velnerix.bbm.R.id.addressFrame;
    /**
     * The generic name button is a single id shared by every layout that declares it, so a lookup
     * must start from the right root view, since findViewById returns the first match in that
     * subtree.
     */
    public static final int button = com.velnerix.bbm.R.id.button;
    public static final int buttonLabelButton = com.velnerix.bbm.R.id.buttonLabelButton;
    public static final int buttonLabelText = com.velnerix.bbm.R.id.buttonLabelText;
    public static final int buttonRow = com.velnerix.bbm.R.id.buttonRow;
    public static final int channelsPanel = com.velnerix.bbm.R.id.channelsPanel;
    public static final int containerHeader = com.velnerix.bbm.R.id.containerHeader;
    public static final int containerList = com.velnerix.bbm.R.id.containerList;
    public static final int emailInput = com.velnerix.bbm.R.id.emailInput;
    public static final int emailLayout = com.velnerix.bbm.R.id.emailLayout;
    public static final int errorAlert = com.velnerix.bbm.R.id.errorAlert;
    public static final int firstEditText = com.velnerix.bbm.R.id.firstEditText;
    public static final int firstLabel = com.velnerix.bbm.R.id.firstLabel;
    public static final int footerLayout = com.velnerix.bbm.R.id.footerLayout;
    public static final int helpText = com.velnerix.bbm.R.id.helpText;
    public static final int marketingCheckBox = com.velnerix.bbm.R.id.marketingCheckBox;
    public static final int marketingScrollView = com.velnerix.bbm.R.id.marketingScrollView;
    public static final int nextButton = com.velnerix.bbm.R.id.nextButton;
    public static final int optInFrame = com.velnerix.bbm.R.id.optInFrame;
    public static final int postcodeField = com.velnerix.bbm.R.id.postcodeField;
    public static final int postcodeFrame = com.velnerix.bbm.R.id.postcodeFrame;
    public static final int recyclerScreenButton = com.velnerix.bbm.R.id.recyclerScreenButton;
    public static final int recyclerScreenFooter = com.velnerix.bbm.R.id.recyclerScreenFooter;
    public static final int recyclerScreenList = com.velnerix.bbm.R.id.recyclerScreenList;
    public static final int scrollView = com.velnerix.bbm.R.id.scrollView;
    public static final int secondEditText = com.velnerix.bbm.R.id.secondEditText;
    public static final int secondLabel = com.velnerix.bbm.R.id.secondLabel;
    public static final int submitButton = com.velnerix.bbm.R.id.submitButton;
    public static final int subtitleView = com.velnerix.bbm.R.id.subtitleView;
    public static final int tabPagerPager = com.velnerix.bbm.R.id.tabPagerPager;
    public static final int tabPagerTabs = com.velnerix.bbm.R.id.tabPagerTabs;
    public static final int thirdLabel = com.velnerix.bbm.R.id.thirdLabel;
    public static final int threeRowTabContainer = com.velnerix.bbm.R.id.threeRowTabContainer;
    /**
     * The icons run from 1 to 6 while the labels run from 1 to 4, so pairing icons with labels by
     * index only works for the first four.
     */
    public static final int threeRowTabIcon1 = com.velnerix.bbm.R.id.threeRowTabIcon1;
    public static final int threeRowTabIcon2 = com.velnerix.bbm.R.id.threeRowTabIcon2;
    public static final int threeRowTabIcon3 = com.velnerix.bbm.R.id.threeRowTabIcon3;
    public static final int threeRowTabIcon4 = com.velnerix.bbm.R.id.threeRowTabIcon4;
    public static final int threeRowTabIcon5 = com.velnerix.bbm.R.id.threeRowTabIcon5;
    public static final int threeRowTabIcon6 = com.velnerix.bbm.R.id.threeRowTabIcon6;
    public static final int threeRowTabLabel1 = com.velnerix.bbm.R.id.threeRowTabLabel1;
    public static final int threeRowTabLabel2 = com.velnerix.bbm.R.id.threeRowTabLabel2;
    public static final int threeRowTabLabel3 = com.velnerix.bbm.R.id.threeRowTabLabel3;
    public static final int threeRowTabLabel4 = com.velnerix.bbm.R.id.threeRowTabLabel4;
    public static final int titleView = com.velnerix.bbm.R.id.titleView;
    /**
     * The twoText ids come in three families, Linear, Row and plain, each pairing a title with a
     * subtitle; the layouts two_text and two_text_row are exposed in ResourceLayouts.
     */
    public static final int twoTextLinearSubtitle = com.velnerix.bbm.R.id.twoTextLinearSubtitle;
    public static final int twoTextLinearTitle = com.velnerix.bbm.R.id.twoTextLinearTitle;
    public static final int twoTextRowSubtitle = com.velnerix.bbm.R.id.twoTextRowSubtitle;
    public static final int twoTextRowTitle = com.velnerix.bbm.R.id.twoTextRowTitle;
    public static final int twoTextSubtitle = com.velnerix.bbm.R.id.twoTextSubtitle;
    public static final int twoTextTitle = com.velnerix.bbm.R.id.twoTextTitle;

    /**
     * The private constructor keeps this a holder of constants; no instance can be made.
     */
    private ResourceIds() {
    }
}
