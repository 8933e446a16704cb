/*
 * Gathers four Android view ID constants into one holder that cannot be instantiated, so other
 * code can refer to them by these field names.
 */
package app.gallery.res;

public final class ViewIds {
    public static final int firstRes = R.id.galleryFab;
    public static final int fourthRes = R.id.photoView;
    public static final int secondRes = R.id.pageIndicator;
    public static final int thirdRes = R.id.galleryPager;

    private ViewIds() {
    }
}
