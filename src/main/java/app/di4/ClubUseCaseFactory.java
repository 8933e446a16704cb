/*
 * Dagger factory that exposes a ClubSearchUseCase by passing the ClubSearchUseCaseImpl from the
 * stored provider to FragmentModule.provideClubUseCase, so the injected type is the interface and
 * not the Impl.
 */
package app.di4;

import com.velnerix.bbm.app.domain.usecase.club.ClubSearchUseCase;
import com.velnerix.bbm.app.domain.usecase.club.ClubSearchUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClubUseCaseFactory implements Factory<ClubSearchUseCase> {
  private final FragmentModule module;

  private final javax.inject.Provider clubUseCaseImplProvider2;

  public ClubUseCaseFactory(FragmentModule module,
      javax.inject.Provider clubUseCaseImplProvider2) {
    this.module = module;
    this.clubUseCaseImplProvider2 = clubUseCaseImplProvider2;
  }

  @Override
  public ClubSearchUseCase get() {
    return provideClubUseCase(module, (ClubSearchUseCaseImpl) clubUseCaseImplProvider2.get());
  }

  public static ClubUseCaseFactory create(FragmentModule module,
      javax.inject.Provider clubUseCaseImpl) {
    return new ClubUseCaseFactory(module, clubUseCaseImpl);
  }

  public static ClubSearchUseCase provideClubUseCase(FragmentModule instance,
      ClubSearchUseCaseImpl clubUseCaseImpl) {
    // A null from the module raises NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideClubUseCase(clubUseCaseImpl));
  }
}
