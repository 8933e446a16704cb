/*
 * Holds one string resource id copied from R.string; not instantiable.
 */
package app.analytics.search;

public final class StringRes {
    private StringRes() {
    }

    public static final int stringResA = R.string.stringResA;
}
