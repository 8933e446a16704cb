package com.velnerix.bbm.app.util;

import android.content.Context;

import com.velnerix.bbm.app.config.AppConfig2;

import dagger.internal.Factory;

import java.util.Locale;

import javax.a.a_2;

/**
 * Dagger factory; each get() reads contextProvider, settingsProvider and localeProvider afresh and
 * builds a new formatter, so formatters are never shared.
 */
public final class StoreOpeningHoursFormatterFactory implements Factory {
	private final a_2<Context> contextProvider;
	private final a_2<AppConfig2> settingsProvider;
	private final a_2<Locale> localeProvider;

	@Override
	public Object get() {
		return newFormatter();
	}

	public StoreOpeningHoursFormatterFactory(a_2<Context> contextProvider, a_2<AppConfig2> settingsProvider, a_2<Locale> localeProvider) {
		this.contextProvider = contextProvider;
		this.settingsProvider = settingsProvider;
		this.localeProvider = localeProvider;
	}

	public StoreOpeningHoursFormatter newFormatter() {
		return new StoreOpeningHoursFormatter(contextProvider.get(), settingsProvider.get(), localeProvider.get());
	}

	public static StoreOpeningHoursFormatterFactory create(a_2<Context> contextProvider, a_2<AppConfig2> settingsProvider, a_2<Locale> localeProvider) {
		return new StoreOpeningHoursFormatterFactory(contextProvider, settingsProvider, localeProvider);
	}

}
