/*
 * Supplies a TextNotifier by passing a MessageForwarder from the provider to
 * ForgottenPasswordModule.provideSuccessDispatcher. get() asks the provider and the module again
 * on every call, and the static methods let the same steps run without a factory object.
 */
package app.di.providers;

import bbm.browse.view.MessageForwarder;
import bbm.browse.view.TextNotifier;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseItemPresenterProviderFactory implements Factory<TextNotifier> {
  private final ForgottenPasswordModule module;

  private final Provider<MessageForwarder> provider;

  public BrowseItemPresenterProviderFactory(ForgottenPasswordModule module, Provider<MessageForwarder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TextNotifier get() {
    return provideBrowseItemPresenter(module, provider.get());
  }

  public static BrowseItemPresenterProviderFactory create(ForgottenPasswordModule module, Provider<MessageForwarder> provider) {
    return new BrowseItemPresenterProviderFactory(module, provider);
  }

  public static TextNotifier provideBrowseItemPresenter(ForgottenPasswordModule instance,
      MessageForwarder provider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideSuccessDispatcher(provider));
  }
}
