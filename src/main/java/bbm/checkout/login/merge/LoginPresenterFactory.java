/*
 * Builds a LoginPresenter on demand for a Dagger graph from nine providers stored at construction.
 * get() delegates to newPresenter, which reads four providers to call the presenter's constructor
 * and then five more to set members through BaseFragmentMembersInjector. Each call reads every
 * provider again, so whether two presenters share a dependency depends only on the providers
 * passed in. create is a static shortcut for the constructor with the same argument order.
 */
package bbm.checkout.login.merge;

import bbm.checkout.login.contract.CheckoutLoginView;

import com.velnerix.bbm.app.base.injection.BaseFragmentMembersInjector;
import app.config2.AppConfig2;
import com.velnerix.bbm.app.domain.clubcard.ItemActionUseCase;
import com.velnerix.bbm.app.domain.config.AppSettings;
import com.velnerix.bbm.app.domain.globalbanner.GlobalBannerLoader;
import com.velnerix.bbm.app.domain.core.login.LoginUseCase;
import com.velnerix.bbm.app.repository.LegacyClubCardProvider;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import com.velnerix.bbm.app.repository.queue.QueueAccess;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  /**
   * The first four providers feed the LoginPresenter constructor in declaration order, and the
   * other five feed member injection; a provider's name does not tell which value it holds, only
   * its type parameter does.
   */
  private final Provider<CheckoutLoginView> viewProvider;

  private final Provider<LoginUseCase> sessionProvider;

  private final Provider<LegacyClubCardProvider> analyticsProvider;

  private final Provider<ItemActionUseCase> basketRepositoryProvider;

  private final Provider<AppSettings> checkoutUseCaseProvider;

  private final Provider<FeatureFlagRepository> loginResultHandlerProvider;

  private final Provider<AppConfig2> navigatorProvider;

  private final Provider<GlobalBannerLoader> accountUseCaseProvider;

  private final Provider<QueueAccess> validatorProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get or
   * newPresenter runs.
   */
  public LoginPresenterFactory(Provider<CheckoutLoginView> viewProvider,
      Provider<LoginUseCase> sessionProvider,
      Provider<LegacyClubCardProvider> analyticsProvider,
      Provider<ItemActionUseCase> basketRepositoryProvider,
      Provider<AppSettings> checkoutUseCaseProvider,
      Provider<FeatureFlagRepository> loginResultHandlerProvider,
      Provider<AppConfig2> navigatorProvider,
      Provider<GlobalBannerLoader> accountUseCaseProvider,
      Provider<QueueAccess> validatorProvider) {
    this.viewProvider = viewProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    this.loginResultHandlerProvider = loginResultHandlerProvider;
    this.navigatorProvider = navigatorProvider;
    this.accountUseCaseProvider = accountUseCaseProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public LoginPresenter get() {
    // Delegates so that Dagger's Factory contract and direct callers build presenters the same
    // way.
    return newPresenter();
  }

  /**
   * Constructs first and injects after, so the five injected members are still unset while the
   * LoginPresenter constructor runs.
   */
  public LoginPresenter newPresenter() {
    LoginPresenter instance = new LoginPresenter(viewProvider.get(),sessionProvider.get(),analyticsProvider.get(),basketRepositoryProvider.get());
    // Each of the five members is set from a fresh provider read, in this fixed order, onto the
    // instance that was just built.
    BaseFragmentMembersInjector.injectAppSettings(instance, checkoutUseCaseProvider.get());
    BaseFragmentMembersInjector.injectFeatureFlagProvider(instance, loginResultHandlerProvider.get());
    BaseFragmentMembersInjector.injectAppConfig(instance, navigatorProvider.get());
    BaseFragmentMembersInjector.injectGlobalBannerLoader(instance, accountUseCaseProvider.get());
    BaseFragmentMembersInjector.injectQueueAccess(instance, validatorProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same nine providers in the same order as the constructor; swapping
   * two providers of the same type would compile but wire the wrong value.
   */
  public static LoginPresenterFactory create(Provider<CheckoutLoginView> viewProvider,
      Provider<LoginUseCase> sessionProvider,
      Provider<LegacyClubCardProvider> analyticsProvider,
      Provider<ItemActionUseCase> basketRepositoryProvider,
      Provider<AppSettings> checkoutUseCaseProvider,
      Provider<FeatureFlagRepository> loginResultHandlerProvider,
      Provider<AppConfig2> navigatorProvider,
      Provider<GlobalBannerLoader> accountUseCaseProvider,
      Provider<QueueAccess> validatorProvider) {
    return new LoginPresenterFactory(viewProvider, sessionProvider, analyticsProvider, basketRepositoryProvider, checkoutUseCaseProvider, loginResultHandlerProvider, navigatorProvider, accountUseCaseProvider, validatorProvider);
  }
}
