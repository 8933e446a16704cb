package bbm.review.domain.usecase;

import app.prefs.PrefsStore;

import provider.Provider2;

import dagger.internal.Factory;

/**
 * Reads the store from the provider on every get() call, so each call returns a new
 * GetUserCredentials instance.
 */
public final class ReviewUseCaseFactory
	implements Factory<GetUserCredentials>
{
	private final Provider2 prefsStoreProvider;

	public ReviewUseCaseFactory(Provider2 prefsStoreProvider)
	{
		this.prefsStoreProvider = prefsStoreProvider;
	}

	public static ReviewUseCaseFactory create(Provider2 prefsStoreProvider)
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
