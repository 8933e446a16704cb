/*
 * Static setters that Dagger members injection uses to write dependencies into fields of BaseApp,
 * one field per method. Each method assigns its argument directly to a single field of the given
 * instance, with no null check. The fields must therefore be reachable from this package. Match
 * each setter by the field it assigns rather than by its method name: for example, injectLogger
 * fills themeProvider and injectNavigator fills preferenceManager.
 */
package com.velnerix.bbm.app.base;

import com.velnerix.bbm.app.analytics.appsflyer.AppsFlyerManager;
import com.velnerix.bbm.app.net.protection.ApiGuardStarter;
import com.velnerix.bbm.app.reports.CrashReporter;
import com.velnerix.bbm.app.repository.SessionStore;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import app.maintenance2.MaintenanceLifecycleObserver;
import app.notifications.FcmRegistrar;
import app.storage.PreferencesManager;
import theme.ThemeProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Locale;
import timber.log.Timber;

public abstract class BaseActivityMembersInjector implements MembersInjector<BaseApp> {
    public static void injectLocale(BaseApp instance, Locale locale) {
        instance.locale = locale;
    }

    public static void injectNavigator(BaseApp instance, PreferencesManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }

    public static void injectProtection(BaseApp instance, ApiGuardStarter apiGuardUseCase) {
        instance.apiGuardUseCase = apiGuardUseCase;
    }

    public static void injectDelegate(BaseApp instance, MaintenanceLifecycleObserver appConfigLifecycleObserver) {
        instance.appConfigLifecycleObserver = appConfigLifecycleObserver;
    }

    public static void injectLogger(BaseApp instance, ThemeProvider themeProvider) {
        instance.themeProvider = themeProvider;
    }

    public static void injectReports(
            BaseApp instance,
            CrashReporter crashReporter
    ) {
        instance.crashReporter = crashReporter;
    }

    /**
     * A SessionStore is stored in the field appRatingRequestRepository, so search by this field,
     * not by the type name, when tracing where it is used.
     */
    public static void injectRepository(BaseApp instance, SessionStore appRatingRequestRepository) {
        instance.appRatingRequestRepository = appRatingRequestRepository;
    }

    /**
     * Only stores the Timber.Tree on the instance; this setter does not plant it with Timber.
     */
    public static void injectHandler(BaseApp instance, Timber.Tree timberTree) {
        instance.timberTree = timberTree;
    }

    public static void injectAppsFlyer(
            BaseApp instance,
            AppsFlyerManager appsFlyerAnalytics
    ) {
        instance.appsFlyerAnalytics = appsFlyerAnalytics;
    }

    /**
     * Stores the dagger.android DispatchingAndroidInjector, the type that dispatches member
     * injection to Android components by their class.
     */
    public static void injectAndroidInjector(BaseApp instance, DispatchingAndroidInjector androidInjector) {
        instance.dispatchingAndroidInjector = androidInjector;
    }

    public static void injectSettings(BaseApp instance, FcmRegistrar pushInitializer) {
        instance.pushInitializer = pushInitializer;
    }

    /**
     * GlobalBannerState extends Application.ActivityLifecycleCallbacks, which is why the banner
     * state can sit in a field named activityLifecycleCallbacks and serve as lifecycle callbacks.
     */
    public static void injectGlobalBanner(BaseApp instance, GlobalBannerState activityLifecycleCallbacks) {
        instance.activityLifecycleCallbacks = activityLifecycleCallbacks;
    }

    public static void injectFeatureFlags(BaseApp instance, FeatureFlagRepository featureFlagsRepository) {
        instance.featureFlagsRepository = featureFlagsRepository;
    }
}
