package app.gallery.res;

/**
 * Int constant holder. It cannot be instantiated because the constructor is private.
 */
public final class StringIds {
    public static final int messageStringRes = 2131558831;
    public static final int titleStringRes = 2131558441;

    private StringIds() {
    }
}
