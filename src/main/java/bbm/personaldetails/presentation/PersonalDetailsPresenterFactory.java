/*
 * Builds PersonalDetailsViewModel objects from three providers: a mapper, an event listener and
 * account settings. The providers are only stored until get. get resolves each one, casts it and
 * passes the results to newInstance, so a provider of the wrong type surfaces there as a
 * ClassCastException.
 */
package bbm.personaldetails.presentation;

import app.config2.AccountSettings;

import app.di.factories4.PersonalDetailsMapper;

import analytics.tracking.EventListener;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PersonalDetailsPresenterFactory
	implements Factory<PersonalDetailsViewModel>
{
	/**
	 * Kept in the order of the view model's constructor parameters, which get follows.
	 */
	private final Provider personalDetailsMapperProvider;

	private final Provider eventListenerProvider;

	private final Provider accountSettingsProvider;

	public PersonalDetailsPresenterFactory(Provider personalDetailsMapperProvider, Provider eventListenerProvider, Provider accountSettingsProvider)
	{
		this.personalDetailsMapperProvider = personalDetailsMapperProvider;
		this.eventListenerProvider = eventListenerProvider;
		this.accountSettingsProvider = accountSettingsProvider;
	}

	public static PersonalDetailsPresenterFactory create(Provider personalDetailsMapperProvider, Provider eventListenerProvider, Provider accountSettingsProvider)
	{
		return new PersonalDetailsPresenterFactory(personalDetailsMapperProvider, eventListenerProvider, accountSettingsProvider);
	}

	public static PersonalDetailsViewModel newInstance(PersonalDetailsMapper personalDetailsMapper, EventListener eventListener, AccountSettings accountSettings)
	{
		return new PersonalDetailsViewModel(personalDetailsMapper, eventListener, accountSettings);
	}

	@Override
	public PersonalDetailsViewModel get()
	{
		// Resolves all three providers on every call and returns a new view model each time.
		return newInstance((PersonalDetailsMapper) this.personalDetailsMapperProvider.get(), (EventListener) this.eventListenerProvider.get(), (AccountSettings) this.accountSettingsProvider.get());
	}
}
