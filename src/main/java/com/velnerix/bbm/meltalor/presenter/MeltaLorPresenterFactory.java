/*
 * Creates a new MeltaLorPresenter on each get() call from eleven providers. get() first resolves
 * six values and passes them to newInstance. It then resolves the other five one at a time and
 * hands each to a static BaseFragmentInjector method on the built object. The factory returns the
 * presenter only after all five calls, and create and the constructor only store providers, so
 * none is read until get().
 */
package com.velnerix.bbm.meltalor.presenter;

import javax.inject.Provider;

import com.velnerix.bbm.app.base.activity.BaseFragmentInjector;
import com.velnerix.bbm.app.domain.usecase.basket.ApplyDiscountUseCase;
import com.velnerix.bbm.app.domain.usecase.globalbanner.FetchGlobalBannerUseCase;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import com.velnerix.bbm.app.utils.CheckDigitValidator;
import com.velnerix.bbm.meltalor.utils.DiscountRule;
import com.velnerix.bbm.meltalor.utils.FeatureFlags;

import app.config2.AccountSettings;
import app.promo.MeltaLorView;
import app.promo.PromoCodeAnalytics;
import app.queue.Checkable2;
import app.storage.PreferencesManager;

import dagger.internal.Factory;

/**
 * Builds a MeltaLorPresenter in two stages. Six dependencies go through the constructor.
 * Five more are set afterwards through BaseFragmentInjector.
 */
public final class MeltaLorPresenterFactory implements Factory<MeltaLorPresenter> {
    /**
     * Fields are listed alphabetically, not in constructor order, and several names differ from
     * their types: analyticsProvider yields AccountSettings, trackerProvider yields
     * PreferencesManager and rnProvider yields PromoCodeAnalytics. Go by the generic type.
     */
    private final Provider<AccountSettings> analyticsProvider;
    private final Provider<MeltaLorView> basketProvider;
    private final Provider<CheckDigitValidator> basketUtilsProvider;
    private final Provider<DiscountRule> discountProvider;
    private final Provider<FeatureFlags> discountUtilsProvider;
    private final Provider<Checkable2> eventProvider;
    private final Provider<FeatureFlagRepository> featureFlagsProvider;
    private final Provider<FetchGlobalBannerUseCase> globalBannerProvider;
    private final Provider<PromoCodeAnalytics> rnProvider;
    private final Provider<PreferencesManager> trackerProvider;
    private final Provider<ApplyDiscountUseCase> useCaseProvider;

    /**
     * The first six parameters match newInstance and the presenter constructor in order; the last
     * five are the values applied through BaseFragmentInjector.
     */
    public MeltaLorPresenterFactory(Provider<MeltaLorView> basketProvider, Provider<ApplyDiscountUseCase> useCaseProvider, Provider<DiscountRule> discountProvider, Provider<FeatureFlags> discountUtilsProvider, Provider<CheckDigitValidator> basketUtilsProvider, Provider<PromoCodeAnalytics> rnProvider, Provider<FeatureFlagRepository> featureFlagsProvider, Provider<AccountSettings> analyticsProvider, Provider<FetchGlobalBannerUseCase> globalBannerProvider, Provider<Checkable2> eventProvider, Provider<PreferencesManager> trackerProvider) {
        this.basketProvider = basketProvider;
        this.useCaseProvider = useCaseProvider;
        this.discountProvider = discountProvider;
        this.discountUtilsProvider = discountUtilsProvider;
        this.basketUtilsProvider = basketUtilsProvider;
        this.rnProvider = rnProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.analyticsProvider = analyticsProvider;
        this.globalBannerProvider = globalBannerProvider;
        this.eventProvider = eventProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public MeltaLorPresenter get() {
        // The six constructor arguments are resolved left to right. If any provider throws, no
        // presenter is built and the later providers are not read.
        MeltaLorPresenter instance = newInstance(this.basketProvider.get(), this.useCaseProvider.get(), this.discountProvider.get(), this.discountUtilsProvider.get(), this.basketUtilsProvider.get(), this.rnProvider.get());
        // These calls come after construction, so the five values are not available while the
        // constructor runs. The injector method names differ from the values passed:
        // injectNavigation takes AccountSettings, injectViewModel takes Checkable2 and
        // injectRouter takes PreferencesManager.
        BaseFragmentInjector.injectFeatureFlags(instance, this.featureFlagsProvider.get());
        BaseFragmentInjector.injectNavigation(instance, this.analyticsProvider.get());
        BaseFragmentInjector.injectBannerUseCase(instance, this.globalBannerProvider.get());
        BaseFragmentInjector.injectViewModel(instance, this.eventProvider.get());
        BaseFragmentInjector.injectRouter(instance, this.trackerProvider.get());
        return instance;
    }

    public static MeltaLorPresenterFactory create(Provider<MeltaLorView> basketProvider, Provider<ApplyDiscountUseCase> useCaseProvider, Provider<DiscountRule> discountProvider, Provider<FeatureFlags> discountUtilsProvider, Provider<CheckDigitValidator> basketUtilsProvider, Provider<PromoCodeAnalytics> rnProvider, Provider<FeatureFlagRepository> featureFlagsProvider, Provider<AccountSettings> analyticsProvider, Provider<FetchGlobalBannerUseCase> globalBannerProvider, Provider<Checkable2> eventProvider, Provider<PreferencesManager> trackerProvider) {
        return new MeltaLorPresenterFactory(basketProvider, useCaseProvider, discountProvider, discountUtilsProvider, basketUtilsProvider, rnProvider, featureFlagsProvider, analyticsProvider, globalBannerProvider, eventProvider, trackerProvider);
    }

    /**
     * Takes only the constructor-stage values. A presenter made here directly has none of the five
     * BaseFragmentInjector values unless the caller applies them.
     */
    public static MeltaLorPresenter newInstance(MeltaLorView basketView, ApplyDiscountUseCase discountApplyUseCase, DiscountRule discountRule, FeatureFlags featureFlags, CheckDigitValidator checkDigitValidator, PromoCodeAnalytics promoCodeAnalytics) {
        return new MeltaLorPresenter(basketView, discountApplyUseCase, discountRule, featureFlags, checkDigitValidator, promoCodeAnalytics);
    }
}
