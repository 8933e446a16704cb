package app.usecase.factory;

import com.velnerix.bbm.app.domain.usecase.login.AuthUseCase;
import com.velnerix.bbm.app.domain.usecase.token.AccessTokenProvider;
import app.storage.PreferencesManager;

import dagger.internal.Factory;
import inject.Provider2;

/**
 * Builds a new TokenAuthenticator on every get call, fetching the session, token and login
 * dependencies from their providers at that moment.
 */
public final class TokenLoginFactory implements Factory<TokenAuthenticator> {
  private final Provider2 sessionProvider;

  private final Provider2 tokenUseCaseProvider;

  private final Provider2 loginUseCaseProvider;

  public TokenLoginFactory(Provider2 sessionProvider,
      Provider2 tokenUseCaseProvider,
      Provider2 loginUseCaseProvider) {
    this.sessionProvider = sessionProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // Each provider result is cast to the type the constructor expects, so a provider supplying
    // another type fails here with ClassCastException.
    return newInstance((PreferencesManager) sessionProvider.get(),
        (AccessTokenProvider) tokenUseCaseProvider.get(), (AuthUseCase) loginUseCaseProvider.get());
  }

  public static TokenLoginFactory create(Provider2 sessionProvider,
      Provider2 tokenUseCaseProvider,
      Provider2 loginUseCaseProvider) {
    return new TokenLoginFactory(sessionProvider, tokenUseCaseProvider, loginUseCaseProvider);
  }

  public static TokenAuthenticator newInstance(PreferencesManager session,
      AccessTokenProvider tokenUseCase, AuthUseCase loginUseCase) {
    return new TokenAuthenticator(session, tokenUseCase, loginUseCase);
  }
}
