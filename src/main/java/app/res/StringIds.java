/*
 * Holds two ids set in a static initializer plus two fields initialized directly from R.layout
 * entries. The private constructor blocks instances.
 */
package app.res;

public final class StringIds {
    public static final int basketEmptyTitle;
    public static final int basketEmptyMessage;

    /** The layouts CarouselBinding and RecyclerBinding inflate. */
    public static final int basketTitle = com.velnerix.bbm.R.layout.carousel_pager;
    public static final int basketMessage = com.velnerix.bbm.R.layout.header_recycler;

    static {
        basketEmptyTitle = 2131558452;
        basketEmptyMessage = 2131558716;
    }

    private StringIds() {}
}
