package app.productdetails.binding;

import bbm.browse.R;

/**
 * Ids of the section layouts MotionDetailBinding and MotionFullDetailBinding bind (the seller
 * page's sections: layout/seller_section, layout/seller_full_section).
 */
public final class MotionIds {
    public static final int motionImage = R.id.motionImage;
    public static final int motionHeader = R.id.motionHeader;
    public static final int motionTitle = R.id.motionTitle;
    public static final int motionSubtitle = R.id.motionSubtitle;
    public static final int motionDivider = R.id.motionDivider;
    public static final int secondaryText = R.id.secondaryText;
    public static final int motionDetail = R.id.motionDetail;

    private MotionIds() {
    }
}
