package com.velnerix.bbm.app.logging;

import dagger.internal.Factory;

/**
 * One shared stateless factory, but each get() returns a new CrashlyticsReporter.
 */
public final class LoggerFactory implements Factory<CrashlyticsReporter>  {

    private static final LoggerFactory INSTANCE = new LoggerFactory();

    @Override
    public CrashlyticsReporter get() {
        return provideLogger();
    }

    public CrashlyticsReporter provideLogger() {
        return new CrashlyticsReporter();
    }

    /**
     * Always the same INSTANCE, never a new factory.
     */
    public static LoggerFactory create() {
        return INSTANCE;
    }
}
