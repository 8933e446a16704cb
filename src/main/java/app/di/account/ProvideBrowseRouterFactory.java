/*
 * Supplies a TextNotifier built from a MessageForwarder by
 * AddMobileNumberModule.provideSuccessDispatcher. It is backed by AddMobileNumberModule, not
 * AccountFragmentModule.
 */
package app.di.account;

import bbm.browse.view.MessageForwarder;
import bbm.browse.view.TextNotifier;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBrowseRouterFactory implements Factory<TextNotifier> {
  private final AddMobileNumberModule module;

  private final Provider<MessageForwarder> messageForwarderProvider;

  public ProvideBrowseRouterFactory(AddMobileNumberModule module,
      Provider<MessageForwarder> messageForwarderProvider) {
    this.module = module;
    this.messageForwarderProvider = messageForwarderProvider;
  }

  /**
   * Gets a MessageForwarder and calls the module on every request, with no caching in between.
   */
  @Override
  public TextNotifier get() {
    return provideBrowseRouter(module, messageForwarderProvider.get());
  }

  public static ProvideBrowseRouterFactory create(AddMobileNumberModule module,
      Provider<MessageForwarder> messageForwarderProvider) {
    return new ProvideBrowseRouterFactory(module, messageForwarderProvider);
  }

  /**
   * Static entry point taking the forwarder directly. A null result from provideSuccessDispatcher
   * throws a NullPointerException rather than being injected.
   */
  public static TextNotifier provideBrowseRouter(AddMobileNumberModule instance,
      MessageForwarder messageForwarder) {
    return Preconditions.checkNotNullFromProvides(instance.provideSuccessDispatcher(messageForwarder));
  }
}
