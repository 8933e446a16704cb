/*
 * Dagger factory that assembles a LoginPresenter in two stages. Twelve dependencies go through the
 * LoginPresenter constructor via newInstance, then the email validator, password validator and
 * config repository are assigned afterwards through ClientMembersInjector. All fifteen
 * dependencies arrive as Providers that are stored untouched and asked for values only inside
 * get(), so wiring the factory resolves nothing. The static create mirrors the constructor and
 * newInstance mirrors the presenter constructor, so component code can build either the factory or
 * a presenter directly.
 */
package app.presenter.login;

import app.login.ClientMembersInjector;

import javax.inject.Provider;

import contract.LoginView;

import com.velnerix.bbm.app.domain.usecase.customer.CustomerMobileUseCase;
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.SendPasscodeUseCase;
import com.velnerix.bbm.app.domain.usecase.login.LoginUseCase2;
import com.velnerix.bbm.app.domain.usecase.user.UpdateUserData;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.internal.Factory;

import app.validation2.EmailValidator;
import app.validation2.PasswordValidator;

import analytics.tracking.EventListener;

import app.navigation3.FragmentNavigationHandler;

import app.storage.PreferencesManager;

import app.config2.AccountSettings;

import config.ConfigPersistentRepository;

import app.analytics.authorization.AnalyticsAuthorizationUseCase;

import app.analytics.account.AnalyticsUnactivatedAccount;

public final class MemberInjectorFactory implements Factory<LoginPresenter> {

    /**
     * Provider of the LoginView given to the presenter constructor as its first argument; like
     * every field here it is read only in get().
     */
    private final Provider<LoginView> loginViewMembersInjector2;
    private final Provider<LoginUseCase2> loginUseCaseProvider;
    private final Provider<CustomerMobileUseCase> customerMobileUseCaseProvider;
    private final Provider<SendPasscodeUseCase> sendPasscodeUseCaseProvider;
    private final Provider<UpdateUserData> updateUserDataProvider;
    /**
     * Supplies the AnalyticsAuthorizationUseCase, passed as the sixth presenter constructor
     * argument.
     */
    private final Provider<AnalyticsAuthorizationUseCase> navigationHandlerProvider;
    /**
     * Supplies the AnalyticsUnactivatedAccount, the seventh presenter constructor argument.
     */
    private final Provider<AnalyticsUnactivatedAccount> analyticsDispatcherProvider;
    private final Provider<PreferencesManager> preferencesManagerProvider;
    /**
     * Supplies the FragmentNavigationHandler, the ninth presenter constructor argument.
     */
    private final Provider<FragmentNavigationHandler> fragmentAnalyticsAuthorizationUseCaseProvider;
    private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;
    private final Provider<EventListener> eventListenerProvider;
    /**
     * Supplies the AccountSettings, the twelfth and last argument given to the presenter
     * constructor.
     */
    private final Provider<AccountSettings> accountSettingsProvider;
    /**
     * The three providers from here down are not constructor inputs; their values are assigned to
     * the finished presenter by ClientMembersInjector in get().
     */
    private final Provider<EmailValidator> emailValidatorProvider;
    private final Provider<PasswordValidator> passwordValidatorProvider;
    /**
     * Last of the field-injected dependencies, resolved and assigned after the two validators.
     */
    private final Provider<ConfigPersistentRepository> configPersistentRepositoryProvider;


    /**
     * Only stores the providers and calls none of them, so building the factory creates no
     * dependency.
     */
    public MemberInjectorFactory(Provider<LoginView> loginViewMembersInjector2,
                                 Provider<LoginUseCase2> loginUseCaseProvider,
                                 Provider<CustomerMobileUseCase> customerMobileUseCaseProvider,
                                 Provider<SendPasscodeUseCase> sendPasscodeUseCaseProvider,
                                 Provider<UpdateUserData> updateUserDataProvider,
                                 Provider<AnalyticsAuthorizationUseCase> navigationHandlerProvider,
                                 Provider<AnalyticsUnactivatedAccount> analyticsDispatcherProvider,
                                 Provider<PreferencesManager> preferencesManagerProvider,
                                 Provider<FragmentNavigationHandler> fragmentAnalyticsAuthorizationUseCaseProvider,
                                 Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
                                 Provider<EventListener> eventListenerProvider,
                                 Provider<AccountSettings> accountSettingsProvider,
                                 Provider<EmailValidator> emailValidatorProvider,
                                 Provider<PasswordValidator> passwordValidatorProvider,
                                 Provider<ConfigPersistentRepository> configPersistentRepositoryProvider) {

        // Plain assignments; each provider is kept as given and resolved later in get().
        this.loginViewMembersInjector2 = loginViewMembersInjector2;
        this.loginUseCaseProvider = loginUseCaseProvider;
        this.customerMobileUseCaseProvider = customerMobileUseCaseProvider;
        this.sendPasscodeUseCaseProvider = sendPasscodeUseCaseProvider;
        this.updateUserDataProvider = updateUserDataProvider;
        this.navigationHandlerProvider = navigationHandlerProvider;
        this.analyticsDispatcherProvider = analyticsDispatcherProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.fragmentAnalyticsAuthorizationUseCaseProvider = fragmentAnalyticsAuthorizationUseCaseProvider;
        this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
        this.eventListenerProvider = eventListenerProvider;
        this.accountSettingsProvider = accountSettingsProvider;
        this.emailValidatorProvider = emailValidatorProvider;
        this.passwordValidatorProvider = passwordValidatorProvider;
        this.configPersistentRepositoryProvider = configPersistentRepositoryProvider;
    }

    /**
     * Static wrapper around the constructor that takes the same fifteen providers in the same
     * order; arguments are matched by position, so a caller must follow this order exactly.
     */
    public static MemberInjectorFactory create(Provider<LoginView> loginViewMembersInjector2,
                                               Provider<LoginUseCase2> loginUseCaseProvider,
                                               Provider<CustomerMobileUseCase> customerMobileUseCaseProvider,
                                               Provider<SendPasscodeUseCase> sendPasscodeUseCaseProvider,
                                               Provider<UpdateUserData> updateUserDataProvider,
                                               Provider<AnalyticsAuthorizationUseCase> navigationHandlerProvider,
                                               Provider<AnalyticsUnactivatedAccount> analyticsDispatcherProvider,
                                               Provider<PreferencesManager> preferencesManagerProvider,
                                               Provider<FragmentNavigationHandler> fragmentAnalyticsAuthorizationUseCaseProvider,
                                               Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
                                               Provider<EventListener> eventListenerProvider,
                                               Provider<AccountSettings> accountSettingsProvider,
                                               Provider<EmailValidator> emailValidatorProvider,
                                               Provider<PasswordValidator> passwordValidatorProvider,
                                               Provider<ConfigPersistentRepository> configPersistentRepositoryProvider) {

        return new MemberInjectorFactory(
                loginViewMembersInjector2,
                loginUseCaseProvider,
                customerMobileUseCaseProvider,
                sendPasscodeUseCaseProvider,
                updateUserDataProvider,
                navigationHandlerProvider,
                analyticsDispatcherProvider,
                preferencesManagerProvider,
                fragmentAnalyticsAuthorizationUseCaseProvider,
                featureFlagRepositoryProvider,
                eventListenerProvider,
                accountSettingsProvider,
                emailValidatorProvider,
                passwordValidatorProvider,
                configPersistentRepositoryProvider
        );
    }

    /**
     * Each call asks every provider for a value once, in field order, and builds a new
     * LoginPresenter; whether the dependencies themselves are new or shared depends on how each
     * provider is scoped.
     */
    @Override
    public LoginPresenter get() {
        // Stage one: the first twelve provider values are resolved and passed to newInstance,
        // which calls the presenter constructor, so the three injected members are assigned only
        // after that constructor has returned.
        LoginPresenter instance = newInstance(
                loginViewMembersInjector2.get(),
                loginUseCaseProvider.get(),
                customerMobileUseCaseProvider.get(),
                sendPasscodeUseCaseProvider.get(),
                updateUserDataProvider.get(),
                navigationHandlerProvider.get(),
                analyticsDispatcherProvider.get(),
                preferencesManagerProvider.get(),
                fragmentAnalyticsAuthorizationUseCaseProvider.get(),
                featureFlagRepositoryProvider.get(),
                eventListenerProvider.get(),
                accountSettingsProvider.get()
        );

        // Stage two: member injection has to follow construction because it needs the instance;
        // the email validator goes first, then the password validator and the config repository,
        // each taken from its provider at this point.
        ClientMembersInjector.injectEmailValidator(instance, emailValidatorProvider.get());
        ClientMembersInjector.injectPasswordValidator(instance, passwordValidatorProvider.get());
        ClientMembersInjector.injectConfigRepository(instance, configPersistentRepositoryProvider.get());
        // The presenter is returned only after all three injections have run, so callers of get()
        // receive it with those members set.
        return instance;
    }

    /**
     * Builds a presenter from already resolved values by calling the constructor directly; it
     * performs no member injection, so a presenter made this way gets the email validator,
     * password validator and config repository only if ClientMembersInjector is later called on
     * it.
     */
    public static LoginPresenter newInstance(LoginView loginViewMembersInjector2,
                                             LoginUseCase2 loginUseCase2,
                                             CustomerMobileUseCase customerMobileUseCase2,
                                             SendPasscodeUseCase sendPasscodeUseCase2,
                                             UpdateUserData updateUserData,
                                             AnalyticsAuthorizationUseCase navigationHandler2,
                                             AnalyticsUnactivatedAccount analyticsDispatcher2,
                                             PreferencesManager preferencesManager,
                                             FragmentNavigationHandler fragmentAnalyticsAuthorizationUseCase2,
                                             FeatureFlagRepository featureFlagRepository2,
                                             EventListener abstractTrackEvent,
                                             AccountSettings accountSettings) {
        // Arguments are forwarded in the same order as this method's parameters, and
        // LoginPresenter's constructor defines that order.
        return new LoginPresenter(
                loginViewMembersInjector2,
                loginUseCase2,
                customerMobileUseCase2,
                sendPasscodeUseCase2,
                updateUserData,
                navigationHandler2,
                analyticsDispatcher2,
                preferencesManager,
                fragmentAnalyticsAuthorizationUseCase2,
                featureFlagRepository2,
                abstractTrackEvent,
                accountSettings
        );
    }
}
