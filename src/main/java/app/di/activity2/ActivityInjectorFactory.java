/*
 * Dagger factory that creates a LinkPresenter from an ApiClient and an ExternalUrlChecker, then
 * sets five more dependencies through BaseFragmentInjector before handing the presenter out. Each
 * get call reads all seven providers and constructs a new presenter, so every result is fully
 * injected before it is returned.
 */
package app.di.activity2;

import app.config2.AccountSettings;
import app.queue.Checkable2;
import app.urlfilter.ExternalUrlChecker;

import javax.inject.Provider;

import com.velnerix.bbm.app.base.activity.BaseFragmentInjector;
import com.velnerix.bbm.app.domain.usecase.globalbanner.FetchGlobalBannerUseCase;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.internal.Factory;

import app.storage.PreferencesManager;

import app.nonproductpages.ApiClient;

public final class ActivityInjectorFactory implements Factory {

    private final Provider storage;

    private final Provider navigation;

    private final Provider session;

    private final Provider apiClient;

    private final Provider featureFlags;

    private final Provider analytics;

    private final Provider globalBanner;

    /**
     * Arguments are stored in order, and get casts each one by position: storage to ApiClient,
     * navigation to ExternalUrlChecker, session to FeatureFlagRepository, apiClient to
     * AccountSettings, featureFlags to FetchGlobalBannerUseCase, analytics to Checkable2, and
     * globalBanner to PreferencesManager.
     */
    public ActivityInjectorFactory(Provider storage, Provider navigation, Provider session, Provider apiClient, Provider featureFlags, Provider analytics, Provider globalBanner) {
        this.storage = storage;
        this.navigation = navigation;
        this.session = session;
        this.apiClient = apiClient;
        this.featureFlags = featureFlags;
        this.analytics = analytics;
        this.globalBanner = globalBanner;
    }

    public static ActivityInjectorFactory create(Provider storage, Provider navigation, Provider session, Provider apiClient, Provider featureFlags, Provider analytics, Provider globalBanner) {
        return new ActivityInjectorFactory(storage, navigation, session, apiClient, featureFlags, analytics, globalBanner);
    }

    /**
     * Construction only; this static path skips the member injections that get performs
     * afterwards.
     */
    public static LinkPresenter createHomeController(ApiClient apiClient, ExternalUrlChecker externalUrlChecker) {
        return new LinkPresenter(apiClient, externalUrlChecker);
    }

    @Override
    public LinkPresenter get() {
        LinkPresenter linkPresenter = createHomeController((ApiClient) storage.get(), (ExternalUrlChecker) navigation.get());
        // Injection runs after construction, so the presenter exists before its fields are set; a
        // provider of the wrong type throws ClassCastException here.
        BaseFragmentInjector.injectFeatureFlags(linkPresenter, (FeatureFlagRepository) session.get());
        BaseFragmentInjector.injectNavigation(linkPresenter, (AccountSettings) apiClient.get());
        BaseFragmentInjector.injectBannerUseCase(linkPresenter, (FetchGlobalBannerUseCase) featureFlags.get());
        BaseFragmentInjector.injectViewModel(linkPresenter, (Checkable2) analytics.get());
        BaseFragmentInjector.injectRouter(linkPresenter, (PreferencesManager) globalBanner.get());
        return linkPresenter;
    }
}
