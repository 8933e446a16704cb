/*
 * Holds one integer style constant; the class cannot be instantiated.
 */
package app.bbm;

public final class StyleIds {

    private StyleIds() {}

    public static final int STYLE_A = 2131951616;
}
