/*
 * Dagger factory that wraps an ErrorView.ErrorViewCallback in a new MessageViewAdapter. get asks
 * the provider for a callback every time and passes it to newInstance without caching. Whatever
 * the provider returns, null included, reaches the adapter's constructor unchanged.
 */
package bbm.browse.view;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ErrorPresenterFactory implements Factory<MessageViewAdapter> {
    private final Provider<ErrorView.ErrorViewCallback> provider;

    public ErrorPresenterFactory(Provider<ErrorView.ErrorViewCallback> provider) {
        this.provider = provider;
    }

    @Override
    public MessageViewAdapter get() {
        return newInstance((ErrorView.ErrorViewCallback) this.provider.get());
    }

    public static ErrorPresenterFactory create(Provider<ErrorView.ErrorViewCallback> provider) {
        return new ErrorPresenterFactory(provider);
    }

    public static MessageViewAdapter newInstance(ErrorView.ErrorViewCallback errorViewCallback) {
        return new MessageViewAdapter(errorViewCallback);
    }
}
