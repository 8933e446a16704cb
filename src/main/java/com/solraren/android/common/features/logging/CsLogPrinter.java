/*
 * Routes leveled log calls to android.util.Log through one of three Printer implementations chosen
 * by LogType, all sharing the static AndroidLog wrapper in sAndroidLog. createPrinter maps a type
 * to a new printer: VerbosePrinter forwards every call, InfoPrinter forwards only the i overloads
 * and p, and PublicPrinter forwards only p. Printers read sAndroidLog on each call rather than
 * keeping a copy, so replacing that field redirects printers that already exist. A suppressed call
 * returns 0 instead of the value Log would return.
 */
package com.solraren.android.common.features.logging;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

@SuppressLint("all")
public class CsLogPrinter {
  /**
   * Ordered from least output (PUBLIC, only p) to most (VERBOSE, every level).
   */
  public enum LogType {
    PUBLIC,
    INFO,
    VERBOSE
  }

  /**
   * Every printer instance shares this one sink, so assigning a different AndroidLog, such as a
   * test subclass, changes output for all printers at once.
   */
  @NonNull @VisibleForTesting static AndroidLog sAndroidLog = new AndroidLog();

  /**
   * Returns a fresh printer on each call, with no caching. A null logType throws
   * NullPointerException from the enum switch before any printer is built.
   */
  @NonNull
  public Printer createPrinter(LogType logType) {
    Printer printer;
    switch (logType) {
      case PUBLIC:
        printer = new PublicPrinter();
        break;
      case INFO:
        printer = new InfoPrinter();
        break;
      case VERBOSE:
      // Any constant without its own case falls through to VerbosePrinter, so an unmatched type
      // logs everything rather than nothing.
      default:
        // The switch ends here, so no break is needed after this assignment.
        printer = new VerbosePrinter();
    }
    return printer;
  }

  /**
   * An instance wrapper over Log's static methods. Because its methods are non-final, a subclass
   * can stand in through sAndroidLog and capture or silence output.
   */
  public static class AndroidLog {

    public int d(String tag, String message) {
      return Log.d(tag, message);
    }

    public int e(String tag, String message) {
      return Log.e(tag, message);
    }

    public int i(String tag, String message) {
      return Log.i(tag, message);
    }

    public int v(String tag, String message) {
      return Log.v(tag, message);
    }

    public int w(String tag, String message) {
      return Log.w(tag, message);
    }

    public int d(String tag, String message, Throwable throwable) {
      return Log.d(tag, message, throwable);
    }

    public int e(String tag, String message, Throwable throwable) {
      return Log.e(tag, message, throwable);
    }

    public int i(String tag, String message, Throwable throwable) {
      return Log.i(tag, message, throwable);
    }

    public int v(String tag, String message, Throwable throwable) {
      return Log.v(tag, message, throwable);
    }

    public int w(String tag, String message, Throwable throwable) {
      return Log.w(tag, message, throwable);
    }

    /**
     * Warning with no message, matching Log's two-argument throwable overload.
     */
    public int w(String tag, Throwable throwable) {
      return Log.w(tag, throwable);
    }
  }

  /**
   * Mirrors AndroidLog's eleven methods and adds p. Callers depend only on this interface, so the
   * LogType passed to createPrinter alone decides which calls reach the log.
   */
  public interface Printer {
    int d(String tag, String message);

    int e(String tag, String message);

    int i(String tag, String message);

    int v(String tag, String message);

    int w(String tag, String message);

    int d(String tag, String message, Throwable throwable);

    int e(String tag, String message, Throwable throwable);

    int i(String tag, String message, Throwable throwable);

    int v(String tag, String message, Throwable throwable);

    int w(String tag, String message, Throwable throwable);

    int w(String tag, Throwable throwable);

    /**
     * p is the only method that all three printers forward, which makes it the only output at
     * PUBLIC.
     */
    int p(String tag, String message); // Print logs at INFO level
  }

  /**
   * Forwards each call to the AndroidLog method of the same name and argument list.
   */
  public static class VerbosePrinter implements Printer {

    @Override
    public int d(String tag, String message) {
      return sAndroidLog.d(tag, message);
    }

    @Override
    public int e(String tag, String message) {
      return sAndroidLog.e(tag, message);
    }

    @Override
    public int i(String tag, String message) {
      return sAndroidLog.i(tag, message);
    }

    @Override
    public int v(String tag, String message) {
      return sAndroidLog.v(tag, message);
    }

    @Override
    public int w(String tag, String message) {
      return sAndroidLog.w(tag, message);
    }

    @Override
    public int d(String tag, String message, Throwable throwable) {
      return sAndroidLog.d(tag, message, throwable);
    }

    @Override
    public int e(String tag, String message, Throwable throwable) {
      return sAndroidLog.e(tag, message, throwable);
    }

    @Override
    public int i(String tag, String message, Throwable throwable) {
      return sAndroidLog.i(tag, message, throwable);
    }

    @Override
    public int v(String tag, String message, Throwable throwable) {
      return sAndroidLog.v(tag, message, throwable);
    }

    @Override
    public int w(String tag, String message, Throwable throwable) {
      return sAndroidLog.w(tag, message, throwable);
    }

    @Override
    public int w(String tag, Throwable throwable) {
      return sAndroidLog.w(tag, throwable);
    }

    @Override
    public int p(String tag, String message) {
      // Writes at info level, so in the log p output cannot be told apart from an i call.
      return sAndroidLog.i(tag, message);
    }
  }

  /**
   * Only the two i overloads and p reach the log. Errors and warnings are dropped here like debug
   * and verbose calls, and each dropped call returns 0.
   */
  public static class InfoPrinter implements Printer {

    @Override
    public int d(String tag, String message) {
      return 0;
    }

    @Override
    public int e(String tag, String message) {
      return 0;
    }

    @Override
    public int i(String tag, String message) {
      return sAndroidLog.i(tag, message);
    }

    @Override
    public int v(String tag, String message) {
      return 0;
    }

    @Override
    public int w(String tag, String message) {
      return 0;
    }

    @Override
    public int d(String tag, String message, Throwable throwable) {
      return 0;
    }

    @Override
    public int e(String tag, String message, Throwable throwable) {
      return 0;
    }

    @Override
    public int i(String tag, String message, Throwable throwable) {
      // Info with a throwable is kept, unlike every e and w variant in this class.
      return sAndroidLog.i(tag, message, throwable);
    }

    @Override
    public int v(String tag, String message, Throwable throwable) {
      return 0;
    }

    @Override
    public int w(String tag, String message, Throwable throwable) {
      return 0;
    }

    @Override
    public int w(String tag, Throwable throwable) {
      return 0;
    }

    @Override
    public int p(String tag, String message) {
      return sAndroidLog.i(tag, message);
    }
  }

  /**
   * Drops every leveled call, returning 0, and forwards only p at info level.
   */
  public static class PublicPrinter implements Printer {

    @Override
    public int d(String tag, String message) {
      return 0;
    }

    @Override
    public int e(String tag, String message) {
      return 0;
    }

    @Override
    public int i(String tag, String message) {
      return 0;
    }

    @Override
    public int v(String tag, String message) {
      return 0;
    }

    @Override
    public int w(String tag, String message) {
      return 0;
    }

    @Override
    public int d(String tag, String message, Throwable throwable) {
      return 0;
    }

    @Override
    public int e(String tag, String message, Throwable throwable) {
      return 0;
    }

    @Override
    public int i(String tag, String message, Throwable throwable) {
      return 0;
    }

    @Override
    public int v(String tag, String message, Throwable throwable) {
      return 0;
    }

    @Override
    public int w(String tag, String message, Throwable throwable) {
      return 0;
    }

    @Override
    public int w(String tag, Throwable throwable) {
      return 0;
    }

    @Override
    public int p(String tag, String message) {
      // The sole path to the log from this printer.
      return sAndroidLog.i(tag, message);
    }
  }
}
