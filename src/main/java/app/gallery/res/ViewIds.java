package app.gallery.res;

/**
 * Constant holder only. The private constructor blocks instantiation.
 */
public final class ViewIds {
    public static final int firstRes = 2131362221;
    public static final int fourthRes = 2131362769;
    public static final int secondRes = 2131362680;
    public static final int thirdRes = 2131362681;

    private ViewIds() {
    }
}
