/*
 * Dagger factory for EditPersonalDetailsPresenter. It stores seven raw providers, and on each
 * get() it resolves all of them and passes the results in a fixed order to newInstance, which
 * calls the presenter's constructor. Field names don't all match the types they yield:
 * addressLookupProvider gives a StoreAddressUseCase, utilsProvider gives a Clock,
 * addressUseCaseProvider gives an AddressUpdateUseCase and accountUseCaseProvider gives an
 * UpdateCustomerDataUseCase.
 */
package bbm.editpersonaldetails.presenter;

import app.config2.AccountSettings;
import app.ui.res.CustomerView;
import javax.inject.Provider;
import com.velnerix.bbm.app.domain.usecase.account.UpdateCustomerDataUseCase;
import com.velnerix.bbm.app.domain.usecase.address.AddressUpdateUseCase;
import com.velnerix.bbm.app.domain.usecase.address.StoreAddressUseCase;
import com.velnerix.bbm.app.utils.Clock;

import dagger.internal.Factory;

import java.util.List;

public final class EditPersonalDetailsPresenterFactory implements Factory {
  /**
   * Yields a raw List; its element type isn't checked here, so any List passes the cast.
   */
  private final Provider listProvider;

  private final Provider customerViewProvider;

  private final Provider addressUseCaseProvider;

  private final Provider accountUseCaseProvider;

  private final Provider addressLookupProvider;

  private final Provider utilsProvider;

  private final Provider accountSettingsProvider;

  /**
   * Arguments are positional and all share the raw Provider type, so passing two in swapped order
   * still compiles; the mistake only shows as a ClassCastException when get() casts.
   */
  public EditPersonalDetailsPresenterFactory(Provider listProvider,
                                             Provider customerViewProvider,
                                             Provider addressUseCaseProvider,
                                             Provider accountUseCaseProvider,
                                             Provider addressLookupProvider,
                                             Provider utilsProvider,
                                             Provider accountSettingsProvider) {
    this.listProvider = listProvider;
    this.customerViewProvider = customerViewProvider;
    this.addressUseCaseProvider = addressUseCaseProvider;
    this.accountUseCaseProvider = accountUseCaseProvider;
    this.addressLookupProvider = addressLookupProvider;
    this.utilsProvider = utilsProvider;
    this.accountSettingsProvider = accountSettingsProvider;
  }

  /**
   * Every call asks each provider again, so whether dependencies are shared between presenters
   * depends on how each provider is scoped; the presenter itself is new each time.
   */
  @Override
  public EditPersonalDetailsPresenter get() {
    return newInstance((List) listProvider.get(), (CustomerView) customerViewProvider.get(),
        (AddressUpdateUseCase) addressUseCaseProvider.get(), (UpdateCustomerDataUseCase) accountUseCaseProvider.get(),
        (StoreAddressUseCase) addressLookupProvider.get(), (Clock) utilsProvider.get(),
        (AccountSettings) accountSettingsProvider.get());
  }

  public static EditPersonalDetailsPresenterFactory create(Provider listProvider,
                                                           Provider customerViewProvider,
                                                           Provider addressUseCaseProvider,
                                                           Provider accountUseCaseProvider,
                                                           Provider addressLookupProvider,
                                                           Provider utilsProvider,
                                                           Provider accountSettingsProvider) {
    return new EditPersonalDetailsPresenterFactory(listProvider, customerViewProvider, addressUseCaseProvider, accountUseCaseProvider, addressLookupProvider, utilsProvider, accountSettingsProvider);
  }

  /**
   * Argument order must match the presenter constructor; the parameters named addressLookup and
   * utils carry a StoreAddressUseCase and a Clock.
   */
  public static EditPersonalDetailsPresenter newInstance(List list, CustomerView customerView,
                                                         AddressUpdateUseCase addressUseCase,
                                                         UpdateCustomerDataUseCase accountUseCase,
                                                         StoreAddressUseCase addressLookup,
                                                         Clock utils, AccountSettings accountSettings) {
    return new EditPersonalDetailsPresenter(list, customerView, addressUseCase, accountUseCase, addressLookup, utils, accountSettings);
  }
}
