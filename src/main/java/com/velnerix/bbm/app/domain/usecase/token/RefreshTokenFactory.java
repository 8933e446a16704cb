/*
 * Dagger factory that builds a new RefreshTokenUseCase on each get() call from an auth repository,
 * a preferences store, a change notifier and two schedulers. newInstance() can reach the use
 * case's package-private constructor because both classes are in the same package.
 */
package com.velnerix.bbm.app.domain.usecase.token;

import com.velnerix.bbm.app.repository.AuthRepository;
import com.velnerix.bbm.app.view.ChangeNotifier;

import javax.inject.Provider;

import dagger.internal.Factory;

import rx.Scheduler;

import app.storage.PreferencesManager;

public final class RefreshTokenFactory implements Factory<RefreshTokenUseCase> {
    private final Provider authRepositoryProvider;
    private final Provider ioSchedulerProvider;
    /**
     * Supplies the ChangeNotifier, which the use case calls with false when a failed refresh logs
     * the user out.
     */
    private final Provider loggedInViewProvider;
    private final Provider uiSchedulerProvider;
    private final Provider userStoreProvider;

    /**
     * Both Scheduler providers have the same type, so swapping ioSchedulerProvider and
     * uiSchedulerProvider still compiles; keep io before ui.
     */
    public RefreshTokenFactory(Provider authRepositoryProvider, Provider userStoreProvider, Provider loggedInViewProvider, Provider ioSchedulerProvider, Provider uiSchedulerProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.userStoreProvider = userStoreProvider;
        this.loggedInViewProvider = loggedInViewProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
    }

    public static RefreshTokenFactory create(Provider authRepositoryProvider, Provider userStoreProvider, Provider loggedInViewProvider, Provider ioSchedulerProvider, Provider uiSchedulerProvider) {
        return new RefreshTokenFactory(authRepositoryProvider, userStoreProvider, loggedInViewProvider, ioSchedulerProvider, uiSchedulerProvider);
    }

    public static RefreshTokenUseCase newInstance(AuthRepository authRepository, PreferencesManager preferencesManager, ChangeNotifier changeNotifier, Scheduler ioScheduler, Scheduler uiScheduler) {
        return new RefreshTokenUseCase(authRepository, preferencesManager, changeNotifier, ioScheduler, uiScheduler);
    }

    @Override
    public RefreshTokenUseCase get() {
        // Resolves all five providers per call and casts each value to its expected type, failing
        // here with a ClassCastException on a wrong binding.
        return newInstance((AuthRepository) this.authRepositoryProvider.get(), (PreferencesManager) this.userStoreProvider.get(), (ChangeNotifier) this.loggedInViewProvider.get(), (Scheduler) this.ioSchedulerProvider.get(), (Scheduler) this.uiSchedulerProvider.get());
    }
}
