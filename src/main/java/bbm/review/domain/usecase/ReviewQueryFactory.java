/*
 * Makes a new SaveUserCredentials around a PrefsStore on each get call: the stored provider is
 * resolved, cast to PrefsStore and passed to newInstance. The constructor and create only keep the
 * provider.
 */
package bbm.review.domain.usecase;

import app.prefs.PrefsStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReviewQueryFactory
	implements Factory<SaveUserCredentials>
{
	private final Provider prefsStoreProvider;

	public ReviewQueryFactory(Provider prefsStoreProvider)
	{
		this.prefsStoreProvider = prefsStoreProvider;
	}

	public static ReviewQueryFactory create(Provider prefsStoreProvider)
	{
		return new ReviewQueryFactory(prefsStoreProvider);
	}

	public static SaveUserCredentials newInstance(PrefsStore prefsStore)
	{
		return new SaveUserCredentials(prefsStore);
	}

	@Override
	public SaveUserCredentials get()
	{
		return newInstance((PrefsStore) this.prefsStoreProvider.get());
	}
}
