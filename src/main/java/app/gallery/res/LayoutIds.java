/*
 * Holds two constants that point at Android drawable resources; the private constructor blocks
 * instantiation.
 */
package app.gallery.res;

public final class LayoutIds {
    public static final int productDescription = R.drawable.image_placeholder;
    public static final int productPrices = R.drawable.image_error;

    private LayoutIds() {
    }
}
