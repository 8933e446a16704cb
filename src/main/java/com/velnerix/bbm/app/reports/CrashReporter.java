/*
 * Contract for a crash reporter that can be enabled and records exceptions and log messages.
 */
package com.velnerix.bbm.app.reports;

public interface CrashReporter {

    boolean isEnabled();

    void enable();

    void reportException(final Throwable e);

    void log(final String message);
}
