// Stand-in for an obfuscated static Timber facade (`f.a.a_2`) that the older session code calls; it
// hands on to timber.log.Timber (Timber 5), with the levels of the `ht.a_2` facade's same letters (`b`: an error with its throwable).
package f.a;

import timber.log.Timber;

public final class a_2 {

    private a_2() {}

    public static void a(String message) {
        Timber.d(message);
    }

    public static void b(Throwable throwable, String message) {
        Timber.e(throwable, message);
    }

    /** A debug line with format arguments (the web checkout's script posting). */
    public static void b(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void c(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void c(Throwable throwable, String message, Object... args) {
        Timber.e(throwable, message, args);
    }

    public static void d(String message) {
        Timber.w(message);
    }

    public static void d(String message, Object... args) {
        Timber.w(message, args);
    }
}
