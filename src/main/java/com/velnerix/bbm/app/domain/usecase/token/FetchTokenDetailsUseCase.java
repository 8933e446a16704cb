/*
 * Fetches token details in the background and reports the stored auth token and its expiry on the
 * main thread through a TokenCallback. One subscription field both gates new fetches and lets
 * cancel() drop the current one. In RxJava 1, a stream that completes or errors leaves its
 * subscription unsubscribed, so after that the next fetchToken starts a new request.
 */
package com.velnerix.bbm.app.domain.usecase.token;

import com.velnerix.bbm.app.domain.model.TokenDetails;
import com.velnerix.bbm.app.repository.token.TokenSource;

import app.async.cancel.Cancelable2;

import app.dispatchers.SchedulerProvider;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

import app.storage.PreferencesManager;

public class FetchTokenDetailsUseCase implements Cancelable2 {
    /**
     * Starts out already unsubscribed, so the first fetchToken goes ahead.
     */
    private Subscription subscription = Subscriptions.unsubscribed();
    private final SchedulerProvider schedulers;
    private final TokenSource tokenRepository;
    private final PreferencesManager userStore;

    public interface TokenCallback {
        void onError15();

        void onNoRefreshToken();

        void onTokenReceived(String token, long expiry);
    }

    public FetchTokenDetailsUseCase(SchedulerProvider schedulers, PreferencesManager userStore, TokenSource tokenRepository) {
        this.schedulers = schedulers;
        this.userStore = userStore;
        this.tokenRepository = tokenRepository;
    }

    public void fetchToken(TokenCallback callback) {
        // Ignored while a previous fetch is still running
        if (this.subscription.isUnsubscribed()) {
            // An empty stored auth token ends the call without touching the token source, and
            // onNoRefreshToken is then the only callback made.
            if (this.userStore.getAuthToken().isEmpty()) {
                callback.onNoRefreshToken();
            } else {
                this.subscription = this.tokenRepository.observeToken().subscribeOn(this.schedulers.io()).observeOn(this.schedulers.mainThread()).subscribe(details -> dispatchTokenDetails(callback, (TokenDetails) details), throwable -> reportError(callback, (Throwable) throwable));
            }
        }
    }

    /**
     * Drops a fetch still running: its callback is not called, and the next fetchToken goes ahead.
     */
    @Override
    public void cancel() {
        this.subscription.unsubscribe();
    }

    private void dispatchTokenDetails(TokenCallback callback, TokenDetails tokenDetails) {
        // The emitted details are ignored; the token and expiry are read from the preferences
        // store at delivery, once for each emission.
        callback.onTokenReceived(this.userStore.getAuthToken(), this.userStore.getTokenExpirationTimestampSeconds());
    }

    private static void reportError(TokenCallback callback, Throwable throwable) {
        // The throwable is dropped, so callers only learn that an error occurred.
        callback.onError15();
    }
}
