/*
 * Builds a ReviewPresenter for dependency injection from twelve providers. Seven values go to the
 * constructor through createPresenter: the review view, the product name and product ID strings,
 * the credentials use case, the review submitter, the session store and the email validator. The
 * other five go through BaseFragmentInjector afterwards: feature flags, account settings, the
 * global banner use case, a Checkable2 and the preferences manager. Every provided object is cast
 * from the raw Provider result, so a binding of the wrong type fails with ClassCastException
 * during get().
 */
package review;

import app.config2.AccountSettings;
import app.queue.Checkable2;
import app.validation2.EmailValidator;

import bbm.review.domain.usecase.ReviewSubmitter;
import bbm.review.domain.usecase.ReviewUseCase;

import com.velnerix.bbm.app.base.activity.BaseFragmentInjector;
import com.velnerix.bbm.app.domain.usecase.globalbanner.FetchGlobalBannerUseCase;
import com.velnerix.bbm.app.repository.SessionStore;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.storage.PreferencesManager;

import reviewform.ReviewView;

public final class ReviewPresenterFactory implements Factory {
  private final Provider presenterProvider;

  /**
   * Must yield a String, as must productIdProvider. Both are cast to String and passed by
   * position, so swapping their bindings would swap the name and the ID without any type error.
   */
  private final Provider productNameProvider;

  private final Provider productIdProvider;

  private final Provider getUserCredentialsUseCaseProvider;

  private final Provider postReviewUseCaseProvider;

  private final Provider appRatingRequestRepositoryProvider;

  private final Provider emailValidatorProvider;

  private final Provider featureFlagRepositoryProvider;

  private final Provider accountSettingsProvider;

  private final Provider fetchGlobalBannerUseCaseProvider;

  private final Provider checkableProvider;

  private final Provider preferencesManagerProvider;

  /**
   * Only stores the providers. The parameter order must match the positional call in create, since
   * all twelve share the raw Provider type.
   */
  public ReviewPresenterFactory(Provider presenterProvider,
      Provider productNameProvider, Provider productIdProvider,
      Provider getUserCredentialsUseCaseProvider,
      Provider postReviewUseCaseProvider,
      Provider appRatingRequestRepositoryProvider,
      Provider emailValidatorProvider,
      Provider featureFlagRepositoryProvider,
      Provider accountSettingsProvider,
      Provider fetchGlobalBannerUseCaseProvider,
      Provider checkableProvider,
      Provider preferencesManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.productNameProvider = productNameProvider;
    this.productIdProvider = productIdProvider;
    this.getUserCredentialsUseCaseProvider = getUserCredentialsUseCaseProvider;
    this.postReviewUseCaseProvider = postReviewUseCaseProvider;
    this.appRatingRequestRepositoryProvider = appRatingRequestRepositoryProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    this.accountSettingsProvider = accountSettingsProvider;
    this.fetchGlobalBannerUseCaseProvider = fetchGlobalBannerUseCaseProvider;
    this.checkableProvider = checkableProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static ReviewPresenterFactory create(Provider presenterProvider,
      Provider productNameProvider, Provider productIdProvider,
      Provider getUserCredentialsUseCaseProvider,
      Provider postReviewUseCaseProvider,
      Provider appRatingRequestRepositoryProvider,
      Provider emailValidatorProvider,
      Provider featureFlagRepositoryProvider,
      Provider accountSettingsProvider,
      Provider fetchGlobalBannerUseCaseProvider,
      Provider checkableProvider,
      Provider preferencesManagerProvider) {
    return new ReviewPresenterFactory(presenterProvider, productNameProvider, productIdProvider, getUserCredentialsUseCaseProvider, postReviewUseCaseProvider, appRatingRequestRepositoryProvider, emailValidatorProvider, featureFlagRepositoryProvider, accountSettingsProvider, fetchGlobalBannerUseCaseProvider, checkableProvider, preferencesManagerProvider);
  }

  /**
   * Constructor-only path; an instance built here lacks the five members that get() injects
   * afterwards.
   */
  public static ReviewPresenter createPresenter(ReviewView reviewView, String productName,
      String productId, ReviewUseCase getUserCredentialsUseCase,
      ReviewSubmitter postReviewUseCase,
      SessionStore appRatingRequestRepository, EmailValidator emailValidator) {
    return new ReviewPresenter(reviewView, productName, productId, getUserCredentialsUseCase, postReviewUseCase, appRatingRequestRepository, emailValidator);
  }

  /**
   * Each call resolves all twelve providers again and returns a new presenter.
   */
  @Override
  public ReviewPresenter get() {
    // Java evaluates these arguments left to right, so the seven constructor providers are queried
    // in parameter order before the constructor runs.
    ReviewPresenter instance = createPresenter((ReviewView) presenterProvider.get(), (String) productNameProvider.get(), (String) productIdProvider.get(), (ReviewUseCase) getUserCredentialsUseCaseProvider.get(), (ReviewSubmitter) postReviewUseCaseProvider.get(), (SessionStore) appRatingRequestRepositoryProvider.get(), (EmailValidator) emailValidatorProvider.get());
    // These setters run after the constructor returns, so none of the five injected members is
    // available during construction. Each setter receives the value from the provider whose result
    // is cast to that setter's parameter type.
    BaseFragmentInjector.injectFeatureFlags(instance, (FeatureFlagRepository) featureFlagRepositoryProvider.get());
    BaseFragmentInjector.injectNavigation(instance, (AccountSettings) accountSettingsProvider.get());
    BaseFragmentInjector.injectBannerUseCase(instance, (FetchGlobalBannerUseCase) fetchGlobalBannerUseCaseProvider.get());
    BaseFragmentInjector.injectViewModel(instance, (Checkable2) checkableProvider.get());
    BaseFragmentInjector.injectRouter(instance, (PreferencesManager) preferencesManagerProvider.get());
    return instance;
  }
}
