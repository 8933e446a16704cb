/*
 * Dagger factory producing an AnalyticsTracker from FragmentModule.provideAppRatingDialog, which
 * takes four inputs: a ClubCardFragment2, a SessionStore, a CrashReporter and an AccountSettings.
 * Each comes from its own provider, stored in the same order in which the constructor and create
 * receive them; get() resolves all four on every call and funnels them through the static
 * provideReportUseCase.
 */
package app.di4;

import app.config2.AccountSettings;
import app.rating.AnalyticsTracker;
import com.velnerix.bbm.app.reports.CrashReporter;
import com.velnerix.bbm.app.repository.SessionStore;
import loyalty.view.ClubCardFragment2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportUseCaseFactory implements Factory<AnalyticsTracker> {
  private final FragmentModule module;

  private final javax.inject.Provider viewProvider2;

  private final javax.inject.Provider repositoryProvider;

  private final javax.inject.Provider reportsManagerProvider2;

  private final javax.inject.Provider settingsRepositoryProvider;

  /**
   * All four providers share the type javax.inject.Provider, so swapping two arguments still compiles. The
   * mistake shows only when get() casts.
   */
  public ReportUseCaseFactory(FragmentModule module,
      javax.inject.Provider viewProvider2,
      javax.inject.Provider repositoryProvider,
      javax.inject.Provider reportsManagerProvider2,
      javax.inject.Provider settingsRepositoryProvider) {
    this.module = module;
    this.viewProvider2 = viewProvider2;
    this.repositoryProvider = repositoryProvider;
    this.reportsManagerProvider2 = reportsManagerProvider2;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // The providers are resolved left to right (view, repository, reportsManager, settings), and
    // all four must succeed before the module method runs, so a failure in any of them ends the
    // call.
    return provideReportUseCase(module, (ClubCardFragment2) viewProvider2.get(), (SessionStore) repositoryProvider.get(), (CrashReporter) reportsManagerProvider2.get(), (AccountSettings) settingsRepositoryProvider.get());
  }

  public static ReportUseCaseFactory create(FragmentModule module,
      javax.inject.Provider view,
      javax.inject.Provider repository,
      javax.inject.Provider reportsManager,
      javax.inject.Provider settingsRepository) {
    // create forwards its arguments by position, so its parameter order must match the
    // constructor's.
    return new ReportUseCaseFactory(module, view, repository, reportsManager, settingsRepository);
  }

  public static AnalyticsTracker provideReportUseCase(FragmentModule instance,
      ClubCardFragment2 view, SessionStore repository,
      CrashReporter reportsManager, AccountSettings settingsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppRatingDialog(view, repository, reportsManager, settingsRepository));
  }
}
