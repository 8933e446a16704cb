/*
 * Holds twenty-eight int constants, each a copy of the R.id entry with the same name. Bindings
 * that read this class can look views up without the app's R class. Only view ids are listed here,
 * no layouts or other resource kinds.
 */
package ids;

/**
 * The resources the hand-written bindings that read this name look up (plain names).
 */
public final class ViewIds {
    /**
     * Each value is whatever R.id holds for that name; renaming an id in a layout means changing
     * its line here too.
     */
    public static final int actionButtonId = com.velnerix.bbm.R.id.actionButtonId;
    public static final int contentLayoutId = com.velnerix.bbm.R.id.contentLayoutId;
    public static final int dividerId = com.velnerix.bbm.R.id.dividerId;
    /**
     * The footer ids fall into three groups, footerFirstGroupId, footerSecondGroupId and
     * footerThirdGroupId, with Second-prefixed text ids next to the plain ones. Which text view
     * sits in which group is not set by this class.
     */
    public static final int footerActionButtonId = com.velnerix.bbm.R.id.footerActionButtonId;
    public static final int footerExtraTextId = com.velnerix.bbm.R.id.footerExtraTextId;
    public static final int footerFirstGroupId = com.velnerix.bbm.R.id.footerFirstGroupId;
    public static final int footerFootnoteTextId = com.velnerix.bbm.R.id.footerFootnoteTextId;
    public static final int footerHintTextId = com.velnerix.bbm.R.id.footerHintTextId;
    public static final int footerLabelTextId = com.velnerix.bbm.R.id.footerLabelTextId;
    public static final int footerNoteTextId = com.velnerix.bbm.R.id.footerNoteTextId;
    public static final int footerSecondGroupId = com.velnerix.bbm.R.id.footerSecondGroupId;
    public static final int footerSecondNoteTextId = com.velnerix.bbm.R.id.footerSecondNoteTextId;
    public static final int footerSecondSubtitleTextId = com.velnerix.bbm.R.id.footerSecondSubtitleTextId;
    public static final int footerSecondTitleTextId = com.velnerix.bbm.R.id.footerSecondTitleTextId;
    public static final int footerSecondValueTextId = com.velnerix.bbm.R.id.footerSecondValueTextId;
    public static final int footerSeparatorViewId = com.velnerix.bbm.R.id.footerSeparatorViewId;
    public static final int footerSubtitleTextId = com.velnerix.bbm.R.id.footerSubtitleTextId;
    public static final int footerThirdGroupId = com.velnerix.bbm.R.id.footerThirdGroupId;
    public static final int footerTitleTextId = com.velnerix.bbm.R.id.footerTitleTextId;
    public static final int footerValueTextId = com.velnerix.bbm.R.id.footerValueTextId;
    public static final int listFooterId = com.velnerix.bbm.R.id.listFooterId;
    public static final int priceTextId = com.velnerix.bbm.R.id.priceTextId;
    public static final int recyclerViewId = com.velnerix.bbm.R.id.recyclerViewId;
    public static final int statusTextId = com.velnerix.bbm.R.id.statusTextId;
    public static final int subtitleTextId = com.velnerix.bbm.R.id.subtitleTextId;
    public static final int successBannerId = com.velnerix.bbm.R.id.successBannerId;
    public static final int titleTextId = com.velnerix.bbm.R.id.titleTextId;
    public static final int toggleSwitchId = com.velnerix.bbm.R.id.toggleSwitchId;

    /**
     * The private constructor prevents instances; the class is only a holder of static constants.
     */
    private ViewIds() {
    }
}
