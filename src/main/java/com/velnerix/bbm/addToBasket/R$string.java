package com.velnerix.bbm.addToBasket;

/**
 * d repeats i1 of com.velnerix.bbm.R$string (2132023169), and the define_ pair matches the other
 * R$string classes.
 */
public final class R$string {
    public static final int a = 2132020360;
    public static final int b = 2132020364;
    public static final int c = 2132022968;
    public static final int d = 2132023169;
    public static final int define_AboutLibraries = 2132019346;
    public static final int define_fastadapter = 2132019347;

    private R$string() {
    }
}
