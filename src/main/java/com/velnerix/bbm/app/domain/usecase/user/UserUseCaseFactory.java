package com.velnerix.bbm.app.domain.usecase.user;

import com.velnerix.bbm.app.analytics.AnalyticsEventDispatcher;
import com.velnerix.bbm.app.repository.CustomerLocalSource;

import br.a_2;

import dagger.internal.Factory;

import rx.h_2;

import app.storage.PreferencesManager;

/**
 * Builds UpdateUserData; repositoryProvider supplies the CustomerLocalSource argument.
 */
public final class UserUseCaseFactory implements Factory<UpdateUserData> {
    private final a_2 analyticsProvider;
    private final a_2 ioSchedulerProvider;
    private final a_2 uiSchedulerProvider;
    private final a_2 repositoryProvider;
    private final a_2 sessionProvider;

    public UserUseCaseFactory(a_2 repositoryProvider, a_2 sessionProvider, a_2 analyticsProvider, a_2 ioSchedulerProvider, a_2 uiSchedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
    }

    public static UserUseCaseFactory create(a_2 repositoryProvider, a_2 sessionProvider, a_2 analyticsProvider, a_2 ioSchedulerProvider, a_2 uiSchedulerProvider) {
        return new UserUseCaseFactory(repositoryProvider, sessionProvider, analyticsProvider, ioSchedulerProvider, uiSchedulerProvider);
    }

    public static UpdateUserData newInstance(CustomerLocalSource localSource, PreferencesManager preferencesManager, AnalyticsEventDispatcher analyticsEventDispatcher, h_2 ioScheduler, h_2 uiScheduler) {
        return new UpdateUserData(localSource, preferencesManager, analyticsEventDispatcher, ioScheduler, uiScheduler);
    }

    @Override
    public UpdateUserData get() {
        // The io and ui sources share one cast type, so passing them to create() in swapped order
        // raises no error and just reverses the schedulers. Other misplaced sources fail here with
        // a ClassCastException.
        return newInstance((CustomerLocalSource) this.repositoryProvider.get(), (PreferencesManager) this.sessionProvider.get(), (AnalyticsEventDispatcher) this.analyticsProvider.get(), (h_2) this.ioSchedulerProvider.get(), (h_2) this.uiSchedulerProvider.get());
    }
}
