/*
 * Dagger factory that builds a new UpdateUserData on each get() call from a customer local source,
 * a preferences store, an analytics dispatcher and two schedulers. create() wraps the providers,
 * and newInstance() builds from values that are already resolved.
 */
package com.velnerix.bbm.app.domain.usecase.user;

import com.velnerix.bbm.app.analytics.AnalyticsEventDispatcher;
import com.velnerix.bbm.app.repository.CustomerLocalSource;

import javax.inject.Provider;

import dagger.internal.Factory;

import rx.Scheduler;

import app.storage.PreferencesManager;

public final class UserUseCaseFactory implements Factory<UpdateUserData> {
    private final Provider analyticsProvider;
    private final Provider ioSchedulerProvider;
    private final Provider uiSchedulerProvider;
    /**
     * Supplies the CustomerLocalSource, the first argument to UpdateUserData.
     */
    private final Provider repositoryProvider;
    /**
     * Supplies the PreferencesManager, the second argument.
     */
    private final Provider sessionProvider;

    /**
     * Both scheduler providers yield a Scheduler, so passing them in the wrong order still
     * compiles; io must come before ui, matching newInstance.
     */
    public UserUseCaseFactory(Provider repositoryProvider, Provider sessionProvider, Provider analyticsProvider, Provider ioSchedulerProvider, Provider uiSchedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
    }

    public static UserUseCaseFactory create(Provider repositoryProvider, Provider sessionProvider, Provider analyticsProvider, Provider ioSchedulerProvider, Provider uiSchedulerProvider) {
        return new UserUseCaseFactory(repositoryProvider, sessionProvider, analyticsProvider, ioSchedulerProvider, uiSchedulerProvider);
    }

    public static UpdateUserData newInstance(CustomerLocalSource localSource, PreferencesManager preferencesManager, AnalyticsEventDispatcher analyticsEventDispatcher, Scheduler ioScheduler, Scheduler uiScheduler) {
        return new UpdateUserData(localSource, preferencesManager, analyticsEventDispatcher, ioScheduler, uiScheduler);
    }

    @Override
    public UpdateUserData get() {
        // Each call resolves the providers again, in constructor order, and casts each result; a
        // mismatched binding throws a ClassCastException here.
        return newInstance((CustomerLocalSource) this.repositoryProvider.get(), (PreferencesManager) this.sessionProvider.get(), (AnalyticsEventDispatcher) this.analyticsProvider.get(), (Scheduler) this.ioSchedulerProvider.get(), (Scheduler) this.uiSchedulerProvider.get());
    }
}
