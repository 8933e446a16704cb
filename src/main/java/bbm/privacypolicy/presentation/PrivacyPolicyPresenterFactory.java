package bbm.privacypolicy.presentation;

import provider.Provider2;

import privacy.GetPrivacyPolicy;

/**
 * Implements no Factory interface, so callers use createPresenter() rather than get().
 */
public final class PrivacyPolicyPresenterFactory
{
	private final Provider2 getPrivacyPolicyProvider;

	public PrivacyPolicyPresenterFactory(Provider2 getPrivacyPolicyProvider)
	{
		this.getPrivacyPolicyProvider = getPrivacyPolicyProvider;
	}

	public static PrivacyPolicyPresenterFactory create(Provider2 getPrivacyPolicyProvider)
	{
		return new PrivacyPolicyPresenterFactory(getPrivacyPolicyProvider);
	}

	public static PrivacyPolicyViewModel newInstance(GetPrivacyPolicy getPrivacyPolicy)
	{
		return new PrivacyPolicyViewModel(getPrivacyPolicy);
	}

	/**
	 * Each call builds a new view model.
	 */
	public PrivacyPolicyViewModel createPresenter()
	{
		return newInstance((GetPrivacyPolicy) this.getPrivacyPolicyProvider.get());
	}
}
