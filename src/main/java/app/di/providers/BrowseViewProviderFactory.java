/*
 * Supplies an ErrorView by passing a MessageViewAdapter from the provider to the module's
 * provideErrorDispatcher. Each get() fetches from the provider and calls the module again; the
 * static methods do the same without an instance.
 */
package app.di.providers;

import bbm.browse.view.ErrorView;
import bbm.browse.view.MessageViewAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseViewProviderFactory implements Factory<ErrorView> {
  private final ForgottenPasswordModule module;

  private final Provider<MessageViewAdapter> provider;

  public BrowseViewProviderFactory(ForgottenPasswordModule module, Provider<MessageViewAdapter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ErrorView get() {
    return provideBrowseView(module, provider.get());
  }

  public static BrowseViewProviderFactory create(ForgottenPasswordModule module, Provider<MessageViewAdapter> provider) {
    return new BrowseViewProviderFactory(module, provider);
  }

  public static ErrorView provideBrowseView(ForgottenPasswordModule instance, MessageViewAdapter provider) {
    // checkNotNullFromProvides rejects a null result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorDispatcher(provider));
  }
}
