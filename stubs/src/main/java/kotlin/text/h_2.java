// Stand-in for the obfuscated Kotlin string helpers `kotlin.text.h_2` (kotlin.text.StringsKt):
// w = equals(a, b, ignoreCase); x = equals with the ignoreCase default (false) when bit 2 of the
// mask is set. Both hand on to kotlin.text.StringsKt.
package kotlin.text;

public final class h_2 {
    private h_2() {
    }

    public static boolean w(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static boolean x(String a, String b, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.equals(a, b, (mask & 2) != 0 ? false : ignoreCase);
    }
}
