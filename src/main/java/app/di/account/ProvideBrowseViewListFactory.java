/*
 * Builds an ErrorView from a MessageViewAdapter via AddMobileNumberModule.provideErrorDispatcher.
 */
package app.di.account;

import bbm.browse.view.ErrorView;
import bbm.browse.view.MessageViewAdapter;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBrowseViewListFactory implements Factory<ErrorView> {
  private final AddMobileNumberModule module;

  private final Provider<MessageViewAdapter> adapterProvider;

  public ProvideBrowseViewListFactory(AddMobileNumberModule module,
      Provider<MessageViewAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  /**
   * The adapter comes from its provider on every call, and the module builds the result each time.
   */
  @Override
  public ErrorView get() {
    return provideBrowseViewList(module, adapterProvider.get());
  }

  public static ProvideBrowseViewListFactory create(AddMobileNumberModule module,
      Provider<MessageViewAdapter> adapterProvider) {
    return new ProvideBrowseViewListFactory(module, adapterProvider);
  }

  /**
   * A null ErrorView from the module is rejected with a NullPointerException.
   */
  public static ErrorView provideBrowseViewList(AddMobileNumberModule instance,
      MessageViewAdapter adapter) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorDispatcher(adapter));
  }
}
