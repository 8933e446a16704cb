/*
 * Re-exports resource IDs from this package's R class as constants, grouped into nested classes:
 * one theme attribute, four colours, eleven view IDs, one layout and seven strings. Each constant
 * copies the R entry of the same name, so code can refer to either and get the same value.
 */
package bbm.orderhistory;

/**
 * The resources of the purchases-summary order status view (summary/widget/OrderStatusView), as
 * fields: the layout, its views, the colours and the status texts.
 */
public final class DetailLabels {
    /**
     * Private and empty, so the holder cannot be instantiated from outside; it only groups
     * constants.
     */
    private DetailLabels() {
    }

    /**
     * An attribute ID, not a colour: turning it into a value needs a theme lookup, unlike the
     * entries of color.
     */
    public static final class attr {
        public static final int bbm__themePrimaryBrandColor = R.attr.bbm__themePrimaryBrandColor;
    }

    public static final class color {
        public static final int bbm__error = R.color.bbm__error;
        public static final int bbm__grey_3 = R.color.bbm__grey_3;
        public static final int bbm__primaryTextColor = R.color.bbm__primaryTextColor;
        public static final int bbm__success = R.color.bbm__success;
    }

    /**
     * IDs for three progress lines, each with an icon, a return icon and a text view, plus the
     * overall status text and the line container.
     */
    public static final class id {
        public static final int viewOrderStatusOverallStatusTextView = R.id.viewOrderStatusOverallStatusTextView;
        public static final int viewOrderStatusLineLayoutContainer = R.id.viewOrderStatusLineLayoutContainer;
        public static final int progressLineOneIconImageView = R.id.progressLineOneIconImageView;
        public static final int progressLineOneReturnIconImageView = R.id.progressLineOneReturnIconImageView;
        public static final int progressLineOneTextView = R.id.progressLineOneTextView;
        public static final int progressLineTwoIconImageView = R.id.progressLineTwoIconImageView;
        public static final int progressLineTwoReturnIconImageView = R.id.progressLineTwoReturnIconImageView;
        public static final int progressLineTwoTextView = R.id.progressLineTwoTextView;
        public static final int progressLineThreeIconImageView = R.id.progressLineThreeIconImageView;
        public static final int progressLineThreeReturnIconImageView = R.id.progressLineThreeReturnIconImageView;
        public static final int progressLineThreeTextView = R.id.progressLineThreeTextView;
    }

    public static final class layout {
        public static final int view_order_status = R.layout.view_order_status;
    }

    /**
     * Named unlike the lowercase groups around it, but holds R.string entries: seven status texts
     * from submitted through return completed.
     */
    public static final class OrderDetailsStrings {
        public static final int orders_screen_submitted = R.string.orders_screen_submitted;
        public static final int orders_screen_processing = R.string.orders_screen_processing;
        public static final int orders_screen_dispatched = R.string.orders_screen_dispatched;
        public static final int orders_screen_completed = R.string.orders_screen_completed;
        public static final int orders_screen_cancelled = R.string.orders_screen_cancelled;
        public static final int orders_screen_return = R.string.orders_screen_return;
        public static final int orders_screen_return_completed = R.string.orders_screen_return_completed;
    }
}
