/*
 * Runs a club search through the channel repository and reports the outcome to a
 * ClubSearchCallback. searchClubs first cancels any earlier search, then subscribes on one
 * scheduler and observes on the other. A success goes to onSuccess with the search string. An
 * error goes to the network or the generic error callback.
 */
package com.velnerix.bbm.app.domain.usecase.club;

import com.velnerix.bbm.app.net.error.RetrofitException;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import rx.Scheduler;
import rx.Subscription;

public class ClubSearchUseCaseImpl implements ClubSearchUseCase {
    private final ChannelRepository channelRepository;
    private final Scheduler observeScheduler;
    private final Scheduler subscribeScheduler;
    /**
     * Holds only the latest search. searchClubs unsubscribes the previous one before overwriting
     * it, so cancel stops the only running call.
     */
    private Subscription subscription = rx.subscriptions.Subscriptions.empty();

    public ClubSearchUseCaseImpl(ChannelRepository channelRepository, Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.channelRepository = channelRepository;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    /**
     * The emitted value is ignored. The callback receives the search string the search was started
     * with, passed on through notifySuccess.
     */
    private void handleSuccess(String searchString, ClubSearchCallback callback, Void result) {
        notifySuccess(searchString, callback);
    }

    private void handleError(Throwable error, ClubSearchCallback callback) {
        // Only a RetrofitException of kind NETWORK counts as a network error. Any other throwable,
        // or a RetrofitException of another kind, goes to onGenericError.
        if (!(error instanceof RetrofitException) || ((RetrofitException) error).getKind() != RetrofitException.ErrorKind.NETWORK) {
            callback.onGenericError();
        } else {
            callback.onNetworkError();
        }
    }

    private void notifySuccess(String customerId, ClubSearchCallback callback) {
        callback.onSuccess(customerId);
    }

    private void onSearchError(ClubSearchCallback callback, Throwable error) {
        handleError(error, callback);
    }

    @Override
    public void searchClubs(String searchString, ClubSearchCallback callback) {
        // Unsubscribing first drops the earlier search, so its late result or error is not
        // delivered to its callback after a new search starts.
        this.subscription.unsubscribe();
        // The work is subscribed on subscribeScheduler, and the results are delivered on
        // observeScheduler, where both callback paths run.
        this.subscription = this.channelRepository.searchClubs(searchString).subscribeOn(this.subscribeScheduler).observeOn(this.observeScheduler).subscribe(result -> handleSuccess(searchString, callback, (Void) result),
                error -> onSearchError(callback, (Throwable) error));
    }

    @Override
    public void cancel() {
        this.subscription.unsubscribe();
    }
}
