/*
 * Builds a PrivacyPolicyViewModel from a GetPrivacyPolicy provider. It does not implement the
 * injector's Factory interface, so callers use createPresenter, which resolves and casts the
 * provider. newInstance takes the use case directly.
 */
package bbm.privacypolicy.presentation;

import javax.inject.Provider;

import privacypolicydomain.GetPrivacyPolicy;

public final class PrivacyPolicyPresenterFactory
{
	private final Provider getPrivacyPolicyProvider;

	public PrivacyPolicyPresenterFactory(Provider getPrivacyPolicyProvider)
	{
		this.getPrivacyPolicyProvider = getPrivacyPolicyProvider;
	}

	public static PrivacyPolicyPresenterFactory create(Provider getPrivacyPolicyProvider)
	{
		return new PrivacyPolicyPresenterFactory(getPrivacyPolicyProvider);
	}

	public static PrivacyPolicyViewModel newInstance(GetPrivacyPolicy getPrivacyPolicy)
	{
		return new PrivacyPolicyViewModel(getPrivacyPolicy);
	}

	public PrivacyPolicyViewModel createPresenter()
	{
		return newInstance((GetPrivacyPolicy) this.getPrivacyPolicyProvider.get());
	}
}
