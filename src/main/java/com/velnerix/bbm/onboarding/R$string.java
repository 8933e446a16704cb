/*
 * Integer string resource identifiers. Unlike the two initialized inline, the two set in the
 * static block are not compile-time constants.
 */
package com.velnerix.bbm.onboarding;

public final class R$string {
    public static final int firstString;
    public static final int secondString;
    public static final int define_AboutLibraries = 2132019346;
    public static final int define_fastadapter = 2132019347;

    static {
        firstString = 2132022942;
        secondString = 2132022952;
    }

    private R$string() {
    }
}
