/*
 * Produces a MessageView by fetching a ClubCardPresenter from its provider and passing it to
 * TypingModule.providePresenter.
 */
package app.typing;

import activityview.MessageView;

import app.clubcard2.ClubCardPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
"unchecked",
"rawtypes"
})
public final class ClubCardFactory implements Factory<MessageView> {
  private final TypingModule module;

  // Queried on every get, so the presenter passed to the module is whatever the provider yields at
  // that moment.
  private final Provider<ClubCardPresenter> providerProvider;

  public ClubCardFactory(TypingModule module, Provider<ClubCardPresenter> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public MessageView get() {
    return provideClubCardService(module, providerProvider.get());
  }

  public static ClubCardFactory create(TypingModule module,
      Provider<ClubCardPresenter> provider) {
    return new ClubCardFactory(module, provider);
  }

  public static MessageView provideClubCardService(TypingModule instance,
      ClubCardPresenter provider) {
    // Raises a NullPointerException if providePresenter returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(provider));
  }
}
