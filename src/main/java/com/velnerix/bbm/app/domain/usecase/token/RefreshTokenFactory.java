package com.velnerix.bbm.app.domain.usecase.token;

import com.velnerix.bbm.app.repository.AuthRepository;
import com.velnerix.bbm.app.view.ChangeNotifier;

import br.a_2;

import dagger.internal.Factory;

import rx.h_2;

import app.storage.PreferencesManager;

public final class RefreshTokenFactory implements Factory<RefreshTokenUseCase> {
    private final a_2 authRepositoryProvider;
    private final a_2 ioSchedulerProvider;
    private final a_2 loggedInViewProvider;
    private final a_2 uiSchedulerProvider;
    private final a_2 userStoreProvider;

    /**
     * Parameter order (auth, user store, change notifier, io, ui) differs from the field order;
     * create() and newInstance() follow the constructor.
     */
    public RefreshTokenFactory(a_2 authRepositoryProvider, a_2 userStoreProvider, a_2 loggedInViewProvider, a_2 ioSchedulerProvider, a_2 uiSchedulerProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.userStoreProvider = userStoreProvider;
        this.loggedInViewProvider = loggedInViewProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
    }

    public static RefreshTokenFactory create(a_2 authRepositoryProvider, a_2 userStoreProvider, a_2 loggedInViewProvider, a_2 ioSchedulerProvider, a_2 uiSchedulerProvider) {
        return new RefreshTokenFactory(authRepositoryProvider, userStoreProvider, loggedInViewProvider, ioSchedulerProvider, uiSchedulerProvider);
    }

    public static RefreshTokenUseCase newInstance(AuthRepository authRepository, PreferencesManager preferencesManager, ChangeNotifier changeNotifier, h_2 ioScheduler, h_2 uiScheduler) {
        return new RefreshTokenUseCase(authRepository, preferencesManager, changeNotifier, ioScheduler, uiScheduler);
    }

    @Override
    public RefreshTokenUseCase get() {
        // Both scheduler sources are cast to the same type, so swapping them in create() fails
        // neither at compile time nor at runtime; the io and ui schedulers would simply be
        // reversed.
        return newInstance((AuthRepository) this.authRepositoryProvider.get(), (PreferencesManager) this.userStoreProvider.get(), (ChangeNotifier) this.loggedInViewProvider.get(), (h_2) this.ioSchedulerProvider.get(), (h_2) this.uiSchedulerProvider.get());
    }
}
