/*
 * Builds a ClubCardPresenter from seven dependencies through Dagger's Factory interface. The
 * presenter receives the ConfirmView, the club lookup and customer update use cases, an
 * ExternalUrlChecker, the fragment navigation handler, the persistent config repository and
 * AccountSettings. create stores the providers, get resolves them, and newInstance constructs the
 * presenter. Tests or manual wiring can therefore call newInstance with objects they already have.
 */
package app.club.di;

import app.config2.AccountSettings;
import javax.inject.Provider;
import app.mvp.customer.ConfirmView;
import app.navigation3.FragmentNavigationHandler;
import config.ConfigPersistentRepository;
import app.urlfilter.ExternalUrlChecker;

import com.velnerix.bbm.app.domain.usecase.club.ClubCustomerUpdateUseCase;
import com.velnerix.bbm.app.domain.usecase.club.ClubLookupUseCase;

import dagger.internal.Factory;

/**
 * Each get call produces a new presenter; the factory keeps only the providers it was given.
 */
public final class ClubPresenterFactory implements Factory<ClubCardPresenter> {
    private final Provider<ConfirmView> clubProvider;

    private final Provider<ClubLookupUseCase> usecaseProvider;

    private final Provider<ClubCustomerUpdateUseCase> clubUsecaseProvider;

    private final Provider<ExternalUrlChecker> sessionProvider;

    private final Provider<FragmentNavigationHandler> eventProvider;

    private final Provider<ConfigPersistentRepository> settingsProvider;

    private final Provider<AccountSettings> analyticsProvider;

    public ClubPresenterFactory(Provider<ConfirmView> clubProvider,
            Provider<ClubLookupUseCase> usecaseProvider,
            Provider<ClubCustomerUpdateUseCase> clubUsecaseProvider,
            Provider<ExternalUrlChecker> sessionProvider,
            Provider<FragmentNavigationHandler> eventProvider,
            Provider<ConfigPersistentRepository> settingsProvider,
            Provider<AccountSettings> analyticsProvider) {
        this.clubProvider = clubProvider;
        this.usecaseProvider = usecaseProvider;
        this.clubUsecaseProvider = clubUsecaseProvider;
        this.sessionProvider = sessionProvider;
        this.eventProvider = eventProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public ClubCardPresenter get() {
        // The seven values are passed by position. Every provider here has a different type, so a
        // reordering that mismatches a parameter fails to compile instead of wiring the wrong
        // object.
        return newInstance(clubProvider.get(), usecaseProvider.get(), clubUsecaseProvider.get(), sessionProvider.get(), eventProvider.get(), settingsProvider.get(), analyticsProvider.get());
    }

    public static ClubPresenterFactory create(Provider<ConfirmView> clubProvider,
            Provider<ClubLookupUseCase> usecaseProvider,
            Provider<ClubCustomerUpdateUseCase> clubUsecaseProvider,
            Provider<ExternalUrlChecker> sessionProvider,
            Provider<FragmentNavigationHandler> eventProvider,
            Provider<ConfigPersistentRepository> settingsProvider,
            Provider<AccountSettings> analyticsProvider) {
        return new ClubPresenterFactory(clubProvider, usecaseProvider, clubUsecaseProvider, sessionProvider, eventProvider, settingsProvider, analyticsProvider);
    }

    /**
     * Static and provider-free, so it can build a presenter from objects the caller already has.
     */
    public static ClubCardPresenter newInstance(ConfirmView view,
            ClubLookupUseCase createChannelClubCardUseCase,
            ClubCustomerUpdateUseCase createGciClubCardUseCase,
            ExternalUrlChecker shouldOpenLinkUseCase,
            FragmentNavigationHandler fragmentNavigationHandler,
            ConfigPersistentRepository configPersistentRepository, AccountSettings appConfig) {
        // Values pass straight through with no null check, in the order the ClubCardPresenter
        // constructor declares.
        return new ClubCardPresenter(view, createChannelClubCardUseCase, createGciClubCardUseCase, shouldOpenLinkUseCase, fragmentNavigationHandler, configPersistentRepository, appConfig);
    }
}
