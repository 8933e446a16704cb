/*
 * Supplies the AnalyticsTracker that ReviewModule builds as a new AppRatingDialog, through
 * Dagger's Factory interface. Each get() call reads one value from each of the four providers and
 * hands them, with the module, to the static proxy method. That method calls
 * provideAppRatingPresenter and rejects a null result. Nothing is cached here, so repeated get()
 * calls give whatever the module returns each time.
 */
package bbm.browse.product.details.review.di;

import app.config2.AccountSettings;
import app.rating.AnalyticsTracker;

import bbm.browse.product.details.review.view.ReviewFragment;

import javax.inject.Provider;

import com.velnerix.bbm.app.reports.CrashReporter;
import com.velnerix.bbm.app.repository.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProvideAppRatingPresenterFactory implements Factory<AnalyticsTracker> {
  private final ReviewModule module;

  private final Provider<ReviewFragment> viewProvider;

  private final Provider<SessionStore> repositoryProvider;

  private final Provider<CrashReporter> reportsProvider;

  // Despite its name, this supplies the AccountSettings passed as the module's last argument.
  private final Provider<AccountSettings> trackerProvider;

  public ProvideAppRatingPresenterFactory(ReviewModule module,
      Provider<ReviewFragment> viewProvider, Provider<SessionStore> repositoryProvider,
      Provider<CrashReporter> reportsProvider, Provider<AccountSettings> trackerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.reportsProvider = reportsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return proxyProvideAppRatingPresenter(module, viewProvider.get(), repositoryProvider.get(), reportsProvider.get(), trackerProvider.get());
  }

  public static ProvideAppRatingPresenterFactory create(ReviewModule module,
      Provider<ReviewFragment> viewProvider, Provider<SessionStore> repositoryProvider,
      Provider<CrashReporter> reportsProvider, Provider<AccountSettings> trackerProvider) {
    return new ProvideAppRatingPresenterFactory(module, viewProvider, repositoryProvider, reportsProvider, trackerProvider);
  }

  public static AnalyticsTracker proxyProvideAppRatingPresenter(ReviewModule instance,
      ReviewFragment view, SessionStore repository, CrashReporter reports,
      AccountSettings tracker) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAppRatingPresenter(view, repository, reports, tracker));
  }
}
