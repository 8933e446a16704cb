/*
 * Dagger factory for OpeningHoursFormatter. It holds three untyped providers, and on each get() it
 * pulls a Context, an AccountSettings and a Locale from them and builds a new formatter. Because
 * the providers are raw, get() casts each result, and a provider that returns another type fails
 * there with ClassCastException. createFormatter builds the same formatter directly, without
 * providers.
 */
package com.velnerix.bbm.app.utils;

import android.content.Context;

import app.config2.AccountSettings;
import javax.inject.Provider;
import dagger.internal.Factory;

import java.util.Locale;

public final class FormatterProvider implements Factory<OpeningHoursFormatter> {
    private final Provider contextProvider;

    private final Provider configProvider;

    private final Provider localeProvider;

    @Override
    public OpeningHoursFormatter get() {
        return createFormatter((Context) this.contextProvider.get(), (AccountSettings) this.configProvider.get(), (Locale) this.localeProvider.get());
    }

    public FormatterProvider(Provider contextProvider, Provider configProvider, Provider localeProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.localeProvider = localeProvider;
    }

    public static FormatterProvider create(Provider contextProvider, Provider configProvider, Provider localeProvider) {
        return new FormatterProvider(contextProvider, configProvider, localeProvider);
    }

    public static OpeningHoursFormatter createFormatter(Context context, AccountSettings config, Locale locale) {
        return new OpeningHoursFormatter(context, config, locale);
    }
}
