/*
 * Holds one fixed int constant, and the private constructor blocks instantiation.
 */
package storelocator;

public final class TitleResources {
    public static final int TITLE_RES = 2131427433;

    private TitleResources() {
    }
}
