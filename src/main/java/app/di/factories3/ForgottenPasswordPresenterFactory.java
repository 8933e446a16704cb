/*
 * Creates ResetPasswordPresenter instances for Dagger from eight stored providers. On each get(),
 * the first five providers supply the presenter's constructor arguments in field order. The
 * remaining three are fetched afterwards and handed to ClientMembersInjector to set the email
 * validator, password validator and config repository. Nothing is cached, so each call yields a
 * new presenter and asks every provider again.
 */
package app.di.factories3;

import app.login.ClientMembersInjector;
import app.navigation3.FragmentNavigationHandler;
import app.resetpassword.view.ResetPasswordScreen;
import app.validation2.EmailValidator;
import app.validation2.PasswordValidator;

import analytics.tracking.EventListener;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.forgottenpassword.SendResetPasswordUseCase;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.internal.Factory;

import config.ConfigPersistentRepository;

public final class ForgottenPasswordPresenterFactory implements Factory<ResetPasswordPresenter> {
    /**
     * Declaration order matters when reading get(): sessionProvider through featureFlagsProvider
     * feed the constructor, and viewProvider through analyticsProvider feed member injection.
     */
    private final Provider<ResetPasswordScreen> sessionProvider;
    private final Provider<FragmentNavigationHandler> customerRepositoryProvider;
    private final Provider<SendResetPasswordUseCase> forgottenPasswordUseCaseProvider;
    private final Provider<EventListener> authProvider;
    private final Provider<FeatureFlagRepository> featureFlagsProvider;
    private final Provider<EmailValidator> viewProvider;
    private final Provider<PasswordValidator> errorHandlerProvider;
    private final Provider<ConfigPersistentRepository> analyticsProvider;

    /**
     * Only stores the providers, and none is called until get(). Each of the eight has a different
     * element type, so a swapped argument fails to compile.
     */
    public ForgottenPasswordPresenterFactory(Provider<ResetPasswordScreen> provider2, Provider<FragmentNavigationHandler> provider22, Provider<SendResetPasswordUseCase> provider23, Provider<EventListener> provider24, Provider<FeatureFlagRepository> provider25, Provider<EmailValidator> provider26, Provider<PasswordValidator> provider27, Provider<ConfigPersistentRepository> provider28) {
        this.sessionProvider = provider2;
        this.customerRepositoryProvider = provider22;
        this.forgottenPasswordUseCaseProvider = provider23;
        this.authProvider = provider24;
        this.featureFlagsProvider = provider25;
        this.viewProvider = provider26;
        this.errorHandlerProvider = provider27;
        this.analyticsProvider = provider28;
    }

    public static ForgottenPasswordPresenterFactory create(Provider<ResetPasswordScreen> provider2, Provider<FragmentNavigationHandler> provider22, Provider<SendResetPasswordUseCase> provider23, Provider<EventListener> provider24, Provider<FeatureFlagRepository> provider25, Provider<EmailValidator> provider26, Provider<PasswordValidator> provider27, Provider<ConfigPersistentRepository> provider28) {
        return new ForgottenPasswordPresenterFactory(provider2, provider22, provider23, provider24, provider25, provider26, provider27, provider28);
    }

    /**
     * Mirrors the constructor's parameter order. A presenter built through this method alone lacks
     * the three members that get() injects afterwards.
     */
    public static ResetPasswordPresenter newInstance(ResetPasswordScreen resetPasswordScreen, FragmentNavigationHandler fragmentNavigationHandler, SendResetPasswordUseCase sendResetPasswordUseCase, EventListener eventListener, FeatureFlagRepository featureFlagRepository) {
        return new ResetPasswordPresenter(resetPasswordScreen, fragmentNavigationHandler, sendResetPasswordUseCase, eventListener, featureFlagRepository);
    }

    @Override
    public ResetPasswordPresenter get() {
        // If any of the five constructor providers throws, no presenter is created and the
        // injection providers are never asked.
        ResetPasswordPresenter newInstance = newInstance(this.sessionProvider.get(), this.customerRepositoryProvider.get(), this.forgottenPasswordUseCaseProvider.get(), this.authProvider.get(), this.featureFlagsProvider.get());
        // Injection order is email validator, password validator, then config repository, and each
        // provider is asked only after the presenter exists.
        ClientMembersInjector.injectEmailValidator(newInstance, this.viewProvider.get());
        ClientMembersInjector.injectPasswordValidator(newInstance, this.errorHandlerProvider.get());
        ClientMembersInjector.injectConfigRepository(newInstance, this.analyticsProvider.get());
        return newInstance;
    }
}
