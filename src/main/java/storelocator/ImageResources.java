/*
 * Holds two fixed int constants, and the private constructor blocks instantiation.
 */
package storelocator;

public final class ImageResources {
    public static final int ICON_RES = 2131230985;

    public static final int LOGO_RES = 2131231093;

    private ImageResources() {
    }
}
