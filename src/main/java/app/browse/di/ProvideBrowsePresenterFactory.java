/*
 * Supplies a CustomerDataView built by BrowseModule.provideBrowsePresenter from a BasketPresenter
 * taken from the injected provider. get fetches the presenter and then delegates to the static
 * method, so both paths produce their result the same way.
 */
package app.browse.di;

import app.view.contract.CustomerDataView;
import bbm.browse.browse.presenter.BasketPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBrowsePresenterFactory implements Factory<CustomerDataView> {
  private final BrowseModule module;

  private final Provider<BasketPresenter> presenterHostProvider;

  public ProvideBrowsePresenterFactory(BrowseModule module,
      Provider<BasketPresenter> presenterHostProvider) {
    this.module = module;
    this.presenterHostProvider = presenterHostProvider;
  }

  @Override
  public CustomerDataView get() {
    return provideBrowsePresenter(module, this.presenterHostProvider.get());
  }

  public static ProvideBrowsePresenterFactory create(BrowseModule module,
      Provider<BasketPresenter> presenterHostProvider) {
    return new ProvideBrowsePresenterFactory(module, presenterHostProvider);
  }

  /**
   * checkNotNullFromProvides throws when the module hands back null, so a CustomerDataView
   * returned from here is never null.
   */
  public static CustomerDataView provideBrowsePresenter(BrowseModule instance,
      BasketPresenter basketPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrowsePresenter(basketPresenter));
  }
}
