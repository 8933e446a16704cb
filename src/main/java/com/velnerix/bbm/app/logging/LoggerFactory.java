/*
 * Dagger factory for CrashlyticsWrapper whose create() always returns the single static INSTANCE,
 * which holds no fields.
 */
package com.velnerix.bbm.app.logging;

import com.velnerix.bbm.app.reports.CrashlyticsWrapper;
import dagger.internal.Factory;

/**
 * One shared stateless factory, but each get() returns a new CrashlyticsWrapper.
 */
public final class LoggerFactory implements Factory<CrashlyticsWrapper>  {

    private static final LoggerFactory INSTANCE = new LoggerFactory();

    @Override
    public CrashlyticsWrapper get() {
        return provideLogger();
    }

    /**
     * Takes no dependencies, so the wrapper is built with its no-argument constructor.
     */
    public CrashlyticsWrapper provideLogger() {
        return new CrashlyticsWrapper();
    }

    public static LoggerFactory create() {
        return INSTANCE;
    }
}
