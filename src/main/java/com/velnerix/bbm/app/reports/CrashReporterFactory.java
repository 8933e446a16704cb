/*
 * Dagger factory that returns a new CrashlyticsWrapper on each get(). Having no inputs, the
 * factory is a single instance, created by the holder class on the first getInstance() call.
 */
package com.velnerix.bbm.app.reports;

import dagger.internal.Factory;

public final class CrashReporterFactory implements Factory {

    @Override
    public CrashlyticsWrapper get() {
        return CrashReporterFactory.createReporter();
    }

    public static CrashReporterFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static CrashlyticsWrapper createReporter() {
        return new CrashlyticsWrapper();
    }

    private static final class InstanceHolder {

        private static final CrashReporterFactory instance = new CrashReporterFactory();
    }
}
