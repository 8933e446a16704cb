/*
 * Dagger factory that builds a ResetPasswordUseCase from four providers. get() reads each provider
 * once per call and casts its value to the type newInstance expects. Every call therefore returns
 * a new use case.
 */
package bbm.forgottenpassword.submitpassword.domain;

import com.velnerix.bbm.app.repository.AuthRepository;
import com.velnerix.bbm.app.repository.BasketRepository;

import app.dispatchers.SchedulerProvider;

import app.storage.PreferencesManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SubmitPasswordPresenterFactory implements Factory {
    private final Provider configProvider;
    private final Provider repositoryProvider;
    private final Provider schedulerProvider;
    private final Provider validatorProvider;

    /**
     * The providers are stored under names that differ from their order. provider3 goes into
     * validatorProvider and provider4 into schedulerProvider.
     */
    public SubmitPasswordPresenterFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.configProvider = provider;
        this.repositoryProvider = provider2;
        this.validatorProvider = provider3;
        this.schedulerProvider = provider4;
    }

    public static SubmitPasswordPresenterFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new SubmitPasswordPresenterFactory(provider, provider2, provider3, provider4);
    }

    public static ResetPasswordUseCase newInstance(AuthRepository authRepository, BasketRepository basketRepository, SchedulerProvider schedulerProvider2, PreferencesManager preferencesManager) {
        return new ResetPasswordUseCase(authRepository, basketRepository, schedulerProvider2, preferencesManager);
    }

    @Override
    public ResetPasswordUseCase get() {
        // Traced through the constructor, the positional order holds: provider gives
        // AuthRepository and provider2 gives BasketRepository. provider3, held in
        // validatorProvider, gives SchedulerProvider. provider4, held in schedulerProvider, gives
        // PreferencesManager. Passing them in another order makes a cast throw.
        return newInstance((AuthRepository) this.configProvider.get(), (BasketRepository) this.repositoryProvider.get(), (SchedulerProvider) this.validatorProvider.get(), (PreferencesManager) this.schedulerProvider.get());
    }
}
