/*
 * Builds a CardNumberUpdateUseCase for dependency injection from a provider of
 * CustomerUpdateUseCase, and resolves that provider only when get is called.
 */
package com.velnerix.bbm.app.domain.usecase.club;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.account.CustomerUpdateUseCase;

import dagger.internal.Factory;

public final class AccountClubUseCaseFactory implements Factory {
    private final Provider accountUseCaseProvider;

    public AccountClubUseCaseFactory(Provider accountUseCaseProvider) {
        this.accountUseCaseProvider = accountUseCaseProvider;
    }

    public static AccountClubUseCaseFactory create(Provider accountUseCaseProvider) {
        return new AccountClubUseCaseFactory(accountUseCaseProvider);
    }

    /**
     * Builds the use case straight from an already resolved CustomerUpdateUseCase, without going
     * through the Provider.
     */
    public static CardNumberUpdateUseCase newInstance(CustomerUpdateUseCase accountUseCase) {
        return new CardNumberUpdateUseCase(accountUseCase);
    }

    @Override
    public CardNumberUpdateUseCase get() {
        // Each get call asks the provider again and builds a new use case. The cast throws
        // ClassCastException if the provider yields another type.
        return newInstance((CustomerUpdateUseCase) this.accountUseCaseProvider.get());
    }
}
