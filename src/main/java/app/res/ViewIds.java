package app.res;

/**
 * The resources the hand-written bindings that read this name look up (plain names).
 */
public final class ViewIds {
    public static final int icon = com.velnerix.bbm.R.id.icon;
    public static final int subtitleText = com.velnerix.bbm.R.id.subtitleText;
    public static final int titleText = com.velnerix.bbm.R.id.titleText;

    // CarouselBinding and RecyclerBinding.
    public static final int pager = com.velnerix.bbm.R.id.pager;
    public static final int indicator = com.velnerix.bbm.R.id.indicator;
    public static final int header = com.velnerix.bbm.R.id.header;
    public static final int recycler = com.velnerix.bbm.R.id.recycler;

    private ViewIds() {
    }
}
