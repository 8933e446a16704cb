/*
 * Creates ProductVideoPresenter instances for Dagger. The constructor only stores six providers.
 * Each get() call asks every provider for one value, builds the presenter from the DialogView,
 * then passes the presenter and the other five values to BaseFragmentInjector methods in a fixed
 * order before returning it. The factory caches nothing, so whether a value is shared across calls
 * depends on the providers.
 */
package app.di.activity;

import app.config2.AccountSettings;
import app.gallery.res.DialogView;
import app.queue.Checkable2;
import app.storage.PreferencesManager;

import javax.inject.Provider;

import com.velnerix.bbm.app.base.activity.BaseFragmentInjector;
import com.velnerix.bbm.app.domain.usecase.globalbanner.FetchGlobalBannerUseCase;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.internal.Factory;

public final class BaseActivityPresenterFactory implements Factory<ProductVideoPresenter> {
    private final Provider<DialogView> moduleProvider;
    private final Provider<FeatureFlagRepository> featureFlagsProvider;
    private final Provider<AccountSettings> trackerProvider;
    private final Provider<FetchGlobalBannerUseCase> globalBannerUseCaseProvider;
    private final Provider<Checkable2> eventProvider;
    private final Provider<PreferencesManager> resourceProvider;

    /**
     * Stores the providers without calling them, so a failing provider only shows up when get()
     * runs.
     */
    public BaseActivityPresenterFactory(Provider<DialogView> provider2, Provider<FeatureFlagRepository> provider22, Provider<AccountSettings> provider23, Provider<FetchGlobalBannerUseCase> provider24, Provider<Checkable2> provider25, Provider<PreferencesManager> provider26) {
        this.moduleProvider = provider2;
        this.featureFlagsProvider = provider22;
        this.trackerProvider = provider23;
        this.globalBannerUseCaseProvider = provider24;
        this.eventProvider = provider25;
        this.resourceProvider = provider26;
    }

    public static BaseActivityPresenterFactory create(Provider<DialogView> provider2, Provider<FeatureFlagRepository> provider22, Provider<AccountSettings> provider23, Provider<FetchGlobalBannerUseCase> provider24, Provider<Checkable2> provider25, Provider<PreferencesManager> provider26) {
        return new BaseActivityPresenterFactory(provider2, provider22, provider23, provider24, provider25, provider26);
    }

    /**
     * Runs only the constructor step, so a presenter made here gets none of the five members that
     * get() injects.
     */
    public static ProductVideoPresenter newInstance(DialogView dialogView) {
        return new ProductVideoPresenter(dialogView);
    }

    @Override
    public ProductVideoPresenter get() {
        // Construction comes before injection, so the presenter's constructor can only use the
        // DialogView; the other members are set by the calls below.
        ProductVideoPresenter newInstance = newInstance(this.moduleProvider.get());
        BaseFragmentInjector.injectFeatureFlags(newInstance, this.featureFlagsProvider.get());
        BaseFragmentInjector.injectNavigation(newInstance, this.trackerProvider.get());
        BaseFragmentInjector.injectBannerUseCase(newInstance, this.globalBannerUseCaseProvider.get());
        BaseFragmentInjector.injectViewModel(newInstance, this.eventProvider.get());
        BaseFragmentInjector.injectRouter(newInstance, this.resourceProvider.get());
        return newInstance;
    }
}
