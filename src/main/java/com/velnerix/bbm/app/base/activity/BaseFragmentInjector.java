/*
 * Static setters that write dependencies straight into fields of BaseActivityPresenter, for use by
 * injection code rather than through an instance of this class. Each method assigns one argument
 * to one field with no null check. The caller is responsible for completeness; a field that is
 * never set keeps whatever value BaseActivityPresenter starts with.
 */
package com.velnerix.bbm.app.base.activity;

import app.config2.AccountSettings;
import app.queue.Checkable2;
import app.storage.PreferencesManager;
import com.velnerix.bbm.app.domain.usecase.globalbanner.FetchGlobalBannerUseCase;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

/**
 * Members injector of BaseActivityPresenter: sets its five @Inject fields (feature flags, app
 * config, global banner use case, users-queue repository, preferences).
 */
public final class BaseFragmentInjector {

    /**
     * The private constructor keeps this class a holder of static methods that is never
     * instantiated.
     */
    private BaseFragmentInjector() {
    }

    public static void injectFeatureFlags(BaseActivityPresenter instance, FeatureFlagRepository featureFlagsRepository) {
        instance.featureFlagsRepository = featureFlagsRepository;
    }

    /**
     * An AccountSettings lands in appConfig, although the method is called injectNavigation.
     */
    public static void injectNavigation(BaseActivityPresenter instance, AccountSettings appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectBannerUseCase(BaseActivityPresenter instance, FetchGlobalBannerUseCase globalBannerContentUseCase) {
        instance.globalBannerContentUseCase = globalBannerContentUseCase;
    }

    /**
     * A Checkable2 lands in usersQueueRepository, although the method is called injectViewModel;
     * match callers by the field, not the name.
     */
    public static void injectViewModel(BaseActivityPresenter instance, Checkable2 usersQueueRepository) {
        instance.usersQueueRepository = usersQueueRepository;
    }

    public static void injectRouter(BaseActivityPresenter instance, PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }
}
