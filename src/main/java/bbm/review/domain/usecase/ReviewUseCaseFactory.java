/*
 * Makes a new GetUserCredentials around a PrefsStore on each get call, resolving and casting the
 * stored provider first. The constructor and create only keep the provider, so nothing is resolved
 * before get.
 */
package bbm.review.domain.usecase;

import app.prefs.PrefsStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReviewUseCaseFactory
	implements Factory<GetUserCredentials>
{
	private final Provider prefsStoreProvider;

	public ReviewUseCaseFactory(Provider prefsStoreProvider)
	{
		this.prefsStoreProvider = prefsStoreProvider;
	}

	public static ReviewUseCaseFactory create(Provider prefsStoreProvider)
	{
		return new ReviewUseCaseFactory(prefsStoreProvider);
	}

	public static GetUserCredentials newInstance(PrefsStore prefsStore)
	{
		return new GetUserCredentials(prefsStore);
	}

	@Override
	public GetUserCredentials get()
	{
		return newInstance((PrefsStore) this.prefsStoreProvider.get());
	}
}
