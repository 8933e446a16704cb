/*
 * Builds MyAddressesPresenter objects for Dagger from seven providers. The constructor and create
 * only store the providers, so none is asked for a value until get runs. Each get call asks every
 * provider once, in constructor order, and hands the seven results to newInstance, which calls the
 * presenter constructor. Nothing is cached, so two get calls give two presenters.
 */
package bbm.myaddresses.presenter;

import analytics.tracking.EventListener;
import app.config2.AccountSettings;
import app.ui.contract.CustomerListView;
import javax.inject.Provider;
import app.navigation3.FragmentNavigationHandler;
import com.velnerix.bbm.app.domain.usecase.account.CustomerUpdateUseCase;
import com.velnerix.bbm.app.domain.usecase.address.AddressTokenUseCase;
import com.velnerix.bbm.app.domain.usecase.address.AddressValidationUseCase;

import dagger.internal.Factory;

public final class MyAddressesPresenterFactory implements Factory<MyAddressesPresenter> {
  private final Provider<CustomerListView> repositoryProvider;

  private final Provider<AddressTokenUseCase> addressUseCaseProvider;

  private final Provider<AddressValidationUseCase> addressListUseCaseProvider;

  private final Provider<CustomerUpdateUseCase> accountUseCaseProvider;

  /**
   * Supplies the FragmentNavigationHandler that reaches the presenter as its fifth argument.
   */
  private final Provider<FragmentNavigationHandler> validatorProvider;

  private final Provider<EventListener> loggerProvider;

  private final Provider<AccountSettings> contextProvider;

  public MyAddressesPresenterFactory(
      Provider<CustomerListView> repositoryProvider,
      Provider<AddressTokenUseCase> addressUseCaseProvider,
      Provider<AddressValidationUseCase> addressListUseCaseProvider,
      Provider<CustomerUpdateUseCase> accountUseCaseProvider,
      Provider<FragmentNavigationHandler> validatorProvider,
      Provider<EventListener> loggerProvider, Provider<AccountSettings> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.addressUseCaseProvider = addressUseCaseProvider;
    this.addressListUseCaseProvider = addressListUseCaseProvider;
    this.accountUseCaseProvider = accountUseCaseProvider;
    this.validatorProvider = validatorProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyAddressesPresenter get() {
    // Every call yields a new presenter; whether its seven dependencies are fresh or shared
    // depends on what each provider returns.
    return newInstance(repositoryProvider.get(), addressUseCaseProvider.get(), addressListUseCaseProvider.get(), accountUseCaseProvider.get(), validatorProvider.get(), loggerProvider.get(), contextProvider.get());
  }

  /**
   * Equivalent to the constructor, and returns a new factory on each call rather than one shared
   * instance.
   */
  public static MyAddressesPresenterFactory create(
      Provider<CustomerListView> repositoryProvider,
      Provider<AddressTokenUseCase> addressUseCaseProvider,
      Provider<AddressValidationUseCase> addressListUseCaseProvider,
      Provider<CustomerUpdateUseCase> accountUseCaseProvider,
      Provider<FragmentNavigationHandler> validatorProvider,
      Provider<EventListener> loggerProvider, Provider<AccountSettings> contextProvider) {
    return new MyAddressesPresenterFactory(repositoryProvider, addressUseCaseProvider, addressListUseCaseProvider, accountUseCaseProvider, validatorProvider, loggerProvider, contextProvider);
  }

  /**
   * Lets callers build a presenter from ready objects without providers; the arguments go to the
   * constructor in the order they arrive.
   */
  public static MyAddressesPresenter newInstance(CustomerListView view,
      AddressTokenUseCase addressUseCase, AddressValidationUseCase addressListUseCase,
      CustomerUpdateUseCase accountUseCase, FragmentNavigationHandler validator,
      EventListener logger, AccountSettings context) {
    return new MyAddressesPresenter(view, addressUseCase, addressListUseCase, accountUseCase, validator, logger, context);
  }
}
