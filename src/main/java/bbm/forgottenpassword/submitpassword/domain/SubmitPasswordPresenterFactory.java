package bbm.forgottenpassword.submitpassword.domain;

import com.velnerix.bbm.app.repository.AuthRepository;
import com.velnerix.bbm.app.repository.BasketRepository;

import app.dispatchers.SchedulerProvider;

import app.storage.PreferencesManager;

import br.Provider2;

import dagger.internal.Factory;

/**
 * Field names do not match what the fields hold. Go by position: provider to provider4 yield
 * AuthRepository, BasketRepository, SchedulerProvider and PreferencesManager.
 */
public final class SubmitPasswordPresenterFactory implements Factory {
    private final Provider2 configProvider;
    private final Provider2 repositoryProvider;
    private final Provider2 schedulerProvider;
    private final Provider2 validatorProvider;

    public SubmitPasswordPresenterFactory(Provider2 provider, Provider2 provider2, Provider2 provider3, Provider2 provider4) {
        this.configProvider = provider;
        this.repositoryProvider = provider2;
        // provider3 is kept in validatorProvider and provider4 in schedulerProvider, so get()
        // passes them third and fourth.
        this.validatorProvider = provider3;
        this.schedulerProvider = provider4;
    }

    public static SubmitPasswordPresenterFactory create(Provider2 provider, Provider2 provider2, Provider2 provider3, Provider2 provider4) {
        return new SubmitPasswordPresenterFactory(provider, provider2, provider3, provider4);
    }

    public static ResetPasswordUseCase newInstance(AuthRepository authRepository, BasketRepository basketRepository, SchedulerProvider schedulerProvider2, PreferencesManager preferencesManager) {
        return new ResetPasswordUseCase(authRepository, basketRepository, schedulerProvider2, preferencesManager);
    }

    @Override
    public ResetPasswordUseCase get() {
        // The casts fail at runtime if the providers were passed to the constructor in another
        // order.
        return newInstance((AuthRepository) this.configProvider.get(), (BasketRepository) this.repositoryProvider.get(), (SchedulerProvider) this.validatorProvider.get(), (PreferencesManager) this.schedulerProvider.get());
    }
}
