package app.analytics.search;

/**
 * The styleable the product page's carousel (CarouselView) reads its title from (plain names).
 */
public final class Styleables {
    public static final int[] CarouselView = com.velnerix.bbm.R.styleable.CarouselView;
    public static final int CarouselView_title = com.velnerix.bbm.R.styleable.CarouselView_title;

    private Styleables() {
    }
}
