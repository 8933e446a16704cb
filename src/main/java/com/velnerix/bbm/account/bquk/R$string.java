package com.velnerix.bbm.account.bquk;

/**
 * Carries the same two names and values as com.velnerix.bbm.R$string: 2132019346 and 2132019347.
 */
public final class R$string {
    public static final int define_AboutLibraries = 2132019346;
    public static final int define_fastadapter = 2132019347;

    private R$string() {
    }
}
