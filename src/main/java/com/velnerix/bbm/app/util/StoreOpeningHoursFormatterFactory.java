/*
 * Dagger factory that builds a new StoreOpeningHoursFormatter on each get() or newFormatter()
 * call. The three providers are stored by create() or the constructor and are queried only when a
 * formatter is built. So each formatter gets the context, settings and locale current at that
 * moment, not at factory creation.
 */
package com.velnerix.bbm.app.util;

import android.content.Context;

import app.config2.AppConfig2;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class StoreOpeningHoursFormatterFactory implements Factory {
	private final Provider<Context> contextProvider;
	private final Provider<AppConfig2> settingsProvider;
	private final Provider<Locale> localeProvider;

	@Override
	public Object get() {
		return newFormatter();
	}

	public StoreOpeningHoursFormatterFactory(Provider<Context> contextProvider, Provider<AppConfig2> settingsProvider, Provider<Locale> localeProvider) {
		this.contextProvider = contextProvider;
		this.settingsProvider = settingsProvider;
		this.localeProvider = localeProvider;
	}

	public StoreOpeningHoursFormatter newFormatter() {
		return new StoreOpeningHoursFormatter(contextProvider.get(), settingsProvider.get(), localeProvider.get());
	}

	public static StoreOpeningHoursFormatterFactory create(Provider<Context> contextProvider, Provider<AppConfig2> settingsProvider, Provider<Locale> localeProvider) {
		return new StoreOpeningHoursFormatterFactory(contextProvider, settingsProvider, localeProvider);
	}

}
