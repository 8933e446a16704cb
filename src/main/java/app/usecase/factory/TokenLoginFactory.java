/*
 * Dagger factory for TokenAuthenticator. On each get it draws a PreferencesManager, a
 * RefreshTokenUseCase and an AuthUseCase from three providers and passes them to newInstance;
 * create only stores the providers.
 */
package app.usecase.factory;

import com.velnerix.bbm.app.domain.usecase.login.AuthUseCase;
import com.velnerix.bbm.app.domain.usecase.token.RefreshTokenUseCase;
import app.storage.PreferencesManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TokenLoginFactory implements Factory<TokenAuthenticator> {
  /**
   * These are raw providers: each value is cast to its expected type inside get, so a mismatch
   * throws ClassCastException at that call.
   */
  private final Provider sessionProvider;

  private final Provider tokenUseCaseProvider;

  private final Provider loginUseCaseProvider;

  public TokenLoginFactory(Provider sessionProvider,
      Provider tokenUseCaseProvider,
      Provider loginUseCaseProvider) {
    this.sessionProvider = sessionProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // Arguments are evaluated left to right, so the session provider is queried first, then the
    // token provider and then the login provider.
    return newInstance((PreferencesManager) sessionProvider.get(),
        (RefreshTokenUseCase) tokenUseCaseProvider.get(), (AuthUseCase) loginUseCaseProvider.get());
  }

  public static TokenLoginFactory create(Provider sessionProvider,
      Provider tokenUseCaseProvider,
      Provider loginUseCaseProvider) {
    return new TokenLoginFactory(sessionProvider, tokenUseCaseProvider, loginUseCaseProvider);
  }

  public static TokenAuthenticator newInstance(PreferencesManager session,
      RefreshTokenUseCase tokenUseCase, AuthUseCase loginUseCase) {
    return new TokenAuthenticator(session, tokenUseCase, loginUseCase);
  }
}
