/*
 * Supplies a ClubLookupUseCase built by JoinClubCardModule.provideClubCardUseCase from a
 * ChannelClubCardUseCase that the Provider resolves anew on every get(); the static
 * provideClubUseCase performs the same step for a caller that already holds the dependency.
 */
package app.di.club;

import com.velnerix.bbm.app.domain.usecase.club.ChannelClubCardUseCase;
import com.velnerix.bbm.app.domain.usecase.club.ClubLookupUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClubUseCaseFactory implements Factory<ClubLookupUseCase> {
  private final JoinClubCardModule module;

  private final Provider<ChannelClubCardUseCase> provider;

  public ClubUseCaseFactory(
      JoinClubCardModule module, Provider<ChannelClubCardUseCase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ClubLookupUseCase get() {
    return provideClubUseCase(module, provider.get());
  }

  public static ClubUseCaseFactory create(
      JoinClubCardModule module, Provider<ChannelClubCardUseCase> provider) {
    return new ClubUseCaseFactory(module, provider);
  }

  public static ClubLookupUseCase provideClubUseCase(
      JoinClubCardModule module, ChannelClubCardUseCase channelClubCardUseCase) {
    // A null result from the module raises NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.provideClubCardUseCase(channelClubCardUseCase));
  }
}
