/*
 * Holds integer string resource identifiers, and the class cannot be instantiated.
 */
package com.velnerix.bbm.marketing;

public final class R$string {
    public static final int firstString;
    public static final int secondString;
    public static final int thirdString;
    public static final int fourthString;
    public static final int define_AboutLibraries = 2132019346;
    public static final int define_fastadapter = 2132019347;

    static {
        // These four are assigned in the static block, so they are not compile-time constants, and
        // other classes read them at run time instead of inlining them.
        firstString = 2132017295;
        secondString = 2132018600;
        thirdString = 2132018601;
        fourthString = 2132023262;
    }

    private R$string() {
    }
}
