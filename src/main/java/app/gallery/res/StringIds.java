/*
 * Holds two constants that refer to Android layout resources; the private constructor means the
 * class cannot be instantiated.
 */
package app.gallery.res;

public final class StringIds {
    public static final int messageStringRes = R.layout.item_gallery_photo;
    public static final int titleStringRes = R.layout.activity_gallery;

    private StringIds() {
    }
}
