/*
 * Holds integer string resource identifiers as constants, and the class cannot be instantiated.
 */
package com.velnerix.bbm.lib.instoremap;

public final class R$string {
    public static final int define_AboutLibraries = 2132019346;
    public static final int define_fastadapter = 2132019347;

    private R$string() {
    }
}
