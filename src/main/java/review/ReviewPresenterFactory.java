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

import inject.Provider2;

import app.storage.PreferencesManager;

import review.view.ReviewView;

/**
 * Builds a new ReviewPresenter per get(). Of the twelve providers, seven feed the constructor and
 * five are injected afterwards.
 */
public final class ReviewPresenterFactory implements Factory {
  private final Provider2 presenterProvider;

  private final Provider2 productNameProvider;

  private final Provider2 productIdProvider;

  private final Provider2 getUserCredentialsUseCaseProvider;

  private final Provider2 postReviewUseCaseProvider;

  private final Provider2 appRatingRequestRepositoryProvider;

  private final Provider2 emailValidatorProvider;

  private final Provider2 featureFlagRepositoryProvider;

  private final Provider2 accountSettingsProvider;

  private final Provider2 fetchGlobalBannerUseCaseProvider;

  private final Provider2 checkableProvider;

  private final Provider2 preferencesManagerProvider;

  /**
   * Stores the providers only. Resolution is deferred until get().
   */
  public ReviewPresenterFactory(Provider2 presenterProvider,
      Provider2 productNameProvider, Provider2 productIdProvider,
      Provider2 getUserCredentialsUseCaseProvider,
      Provider2 postReviewUseCaseProvider,
      Provider2 appRatingRequestRepositoryProvider,
      Provider2 emailValidatorProvider,
      Provider2 featureFlagRepositoryProvider,
      Provider2 accountSettingsProvider,
      Provider2 fetchGlobalBannerUseCaseProvider,
      Provider2 checkableProvider,
      Provider2 preferencesManagerProvider) {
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

  /**
   * Static entry point with the same parameter order as the constructor.
   */
  public static ReviewPresenterFactory create(Provider2 presenterProvider,
      Provider2 productNameProvider, Provider2 productIdProvider,
      Provider2 getUserCredentialsUseCaseProvider,
      Provider2 postReviewUseCaseProvider,
      Provider2 appRatingRequestRepositoryProvider,
      Provider2 emailValidatorProvider,
      Provider2 featureFlagRepositoryProvider,
      Provider2 accountSettingsProvider,
      Provider2 fetchGlobalBannerUseCaseProvider,
      Provider2 checkableProvider,
      Provider2 preferencesManagerProvider) {
    return new ReviewPresenterFactory(presenterProvider, productNameProvider, productIdProvider, getUserCredentialsUseCaseProvider, postReviewUseCaseProvider, appRatingRequestRepositoryProvider, emailValidatorProvider, featureFlagRepositoryProvider, accountSettingsProvider, fetchGlobalBannerUseCaseProvider, checkableProvider, preferencesManagerProvider);
  }

  /**
   * Creates the presenter through its constructor alone. Feature flags, settings, banner use case,
   * checkable and preferences are not supplied here; get() injects them.
   */
  public static ReviewPresenter createPresenter(ReviewView reviewView, String productId,
      String productName, ReviewUseCase getUserCredentialsUseCase,
      ReviewSubmitter postReviewUseCase,
      SessionStore appRatingRequestRepository, EmailValidator emailValidator) {
    return new ReviewPresenter(reviewView, productId, productName, getUserCredentialsUseCase, postReviewUseCase, appRatingRequestRepository, emailValidator);
  }

  @Override
  public ReviewPresenter get() {
    ReviewPresenter instance = createPresenter((ReviewView) presenterProvider.get(), (String) productNameProvider.get(), (String) productIdProvider.get(), (ReviewUseCase) getUserCredentialsUseCaseProvider.get(), (ReviewSubmitter) postReviewUseCaseProvider.get(), (SessionStore) appRatingRequestRepositoryProvider.get(), (EmailValidator) emailValidatorProvider.get());
    // These five injections run after construction, so the presenter's constructor cannot read any
    // of their values.
    BaseFragmentInjector.injectFeatureFlags(instance, (FeatureFlagRepository) featureFlagRepositoryProvider.get());
    BaseFragmentInjector.injectNavigation(instance, (AccountSettings) accountSettingsProvider.get());
    BaseFragmentInjector.injectBannerUseCase(instance, (FetchGlobalBannerUseCase) fetchGlobalBannerUseCaseProvider.get());
    // Each injector method is matched to its provider by argument type. Keep each pair together
    // when reordering these lines.
    BaseFragmentInjector.injectViewModel(instance, (Checkable2) checkableProvider.get());
    BaseFragmentInjector.injectRouter(instance, (PreferencesManager) preferencesManagerProvider.get());
    return instance;
  }
}
