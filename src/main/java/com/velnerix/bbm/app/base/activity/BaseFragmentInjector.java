package com.velnerix.bbm.app.base.activity;

import app.config2.AccountSettings;
import app.queue.Checkable2;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import com.velnerix.bbm.app.domain.usecase.globalbanner.FetchGlobalBannerUseCase;
import app.storage.PreferencesManager;

import dagger.MembersInjector;

/**
 * Static setters for BaseActivityPresenter fields. Method names do not match what they store, and
 * each setter is independent of the others.
 */
public abstract class BaseFragmentInjector implements MembersInjector<BaseActivityPresenter> {
    public static void injectNavigation(BaseActivityPresenter instance, AccountSettings appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectFeatureFlags(BaseActivityPresenter instance, FeatureFlagRepository featureFlagsRepository) {
        instance.featureFlagsRepository = featureFlagsRepository;
    }

    /**
     * Despite the name, this stores the PreferencesManager.
     */
    public static void injectRouter(BaseActivityPresenter instance, PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void injectBannerUseCase(BaseActivityPresenter instance, FetchGlobalBannerUseCase globalBannerContentUseCase) {
        instance.globalBannerContentUseCase = globalBannerContentUseCase;
    }

    /**
     * The Checkable2 value is stored in the usersQueueRepository field.
     */
    public static void injectViewModel(BaseActivityPresenter instance, Checkable2 usersQueueRepository) {
        instance.usersQueueRepository = usersQueueRepository;
    }
}
