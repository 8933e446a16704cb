/*
 * Refreshes the access token synchronously: execute() sends the stored refresh token to the auth
 * repository, blocks until the first result, saves the new tokens in the preferences store and
 * returns the access token. Any exception is turned into a null result. An HTTP 400, 401 or 403
 * response also logs the user out: a change of false is dispatched only if the store still reports
 * a login, and then all stored auth tokens are cleared.
 */
package com.velnerix.bbm.app.domain.usecase.token;

import com.velnerix.bbm.app.domain.model.AuthResult;
import com.velnerix.bbm.app.net.error.RetrofitException;
import com.velnerix.bbm.app.repository.AuthRepository;
import com.velnerix.bbm.app.view.ChangeNotifier;

import rx.Subscription;
import rx.Observable;
import rx.Scheduler;
import rx.subscriptions.Subscriptions;

import app.storage.PreferencesManager;
import timber.log.Timber;

public class RefreshTokenUseCase implements AccessTokenProvider2 {
    private final AuthRepository authRepository;
    private Subscription subscription = Subscriptions.unsubscribed();
    private final Scheduler ioScheduler;
    private final ChangeNotifier loggedInView;
    private final Scheduler uiScheduler;
    private final PreferencesManager userStore;

    RefreshTokenUseCase(AuthRepository authRepository, PreferencesManager userStore, ChangeNotifier loggedInView, Scheduler ioScheduler, Scheduler uiScheduler) {
        this.authRepository = authRepository;
        this.userStore = userStore;
        this.loggedInView = loggedInView;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    private Observable requestRefresh() {
        String refreshToken = this.userStore.getRefreshToken();
        // Only the empty string is rejected here; the IllegalArgumentException surfaces in
        // execute() and becomes a logged null result.
        if ("".equals(refreshToken)) {
            return Observable.error(new IllegalArgumentException("Invalid refresh token."));
        }
        // Read before the request, so the new tokens are stored under the registration state the
        // refresh was made with.
        boolean isGuestToken = !this.userStore.isRegistered();
        return this.authRepository.authenticateByToken(refreshToken).doOnNext(result -> storeAuthResult(isGuestToken, (AuthResult) result));
    }

    private void storeAuthResult(boolean isGuestToken, AuthResult authResult) {
        if (isGuestToken) {
            this.userStore.storeUnregisteredTokens(authResult.getAccessToken(), authResult.getRefreshToken(), authResult.getExpiresIn());
        } else {
            this.userStore.storeRegisteredTokens(authResult.getAccessToken(), authResult.getRefreshToken(), authResult.getExpiresIn());
        }
    }

    private String fetchAccessToken() {
        // Blocks the calling thread. doOnNext has already stored the tokens by the time first()
        // returns, and an empty stream throws, which execute() also turns into null.
        return ((AuthResult) requestRefresh().toBlocking().first()).getAccessToken();
    }

    @Override
    public String execute() {
        try {
            return fetchAccessToken();
        } catch (Exception e) {
            if (e instanceof RetrofitException && ((RetrofitException) e).getKind() == RetrofitException.ErrorKind.HTTP) {
                int statusCode = ((RetrofitException) e).getResponse().code();
                // Example: a 401 clears the session and returns null; a 500 or a network error
                // only logs and returns null, and the stored tokens are kept.
                if (statusCode == 400 || statusCode == 401 || statusCode == 403) {
                    Timber.w(e, "Server error when refreshing token. Clearing logged in user.");
                    logout();
                }
            }
            Timber.w(e, "Could not refresh token.");
            return null;
        }
    }

    private void logout() {
        if (this.userStore.isLoggedIn()) {
            this.loggedInView.dispatchChange(false);
        }
        this.userStore.clearAuthTokens();
    }
}
