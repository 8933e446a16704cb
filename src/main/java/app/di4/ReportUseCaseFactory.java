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

  private final br.a_2 viewProvider2;

  private final br.a_2 repositoryProvider;

  private final br.a_2 reportsManagerProvider2;

  private final br.a_2 settingsRepositoryProvider;

  /**
   * All four providers share the type br.a_2, so swapping two arguments still compiles. The
   * mistake shows only when get() casts.
   */
  public ReportUseCaseFactory(FragmentModule module,
      br.a_2 viewProvider2,
      br.a_2 repositoryProvider,
      br.a_2 reportsManagerProvider2,
      br.a_2 settingsRepositoryProvider) {
    this.module = module;
    this.viewProvider2 = viewProvider2;
    this.repositoryProvider = repositoryProvider;
    this.reportsManagerProvider2 = reportsManagerProvider2;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // The casts follow argument order: view, then SessionStore, CrashReporter and AccountSettings.
    // All four providers are queried on every call.
    return provideReportUseCase(module, (ClubCardFragment2) viewProvider2.get(), (SessionStore) repositoryProvider.get(), (CrashReporter) reportsManagerProvider2.get(), (AccountSettings) settingsRepositoryProvider.get());
  }

  public static ReportUseCaseFactory create(FragmentModule module,
      br.a_2 view,
      br.a_2 repository,
      br.a_2 reportsManager,
      br.a_2 settingsRepository) {
    // Arguments pass straight to the constructor in the same order, which get() relies on.
    return new ReportUseCaseFactory(module, view, repository, reportsManager, settingsRepository);
  }

  public static AnalyticsTracker provideReportUseCase(FragmentModule instance,
      ClubCardFragment2 view, SessionStore repository,
      CrashReporter reportsManager, AccountSettings settingsRepository) {
    // Dagger's check throws NullPointerException if provideAppRatingDialog returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppRatingDialog(view, repository, reportsManager, settingsRepository));
  }
}
